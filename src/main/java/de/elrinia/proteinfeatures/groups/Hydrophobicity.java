/*
 * Maps one-letter residue codes to three hydrophobicity classes, whose indices 0, 1 and 2 match
 * the order of the groups labels. Ambiguous codes J and X yield -1, and any other unlisted
 * character throws IllegalArgumentException, so callers must handle a negative index.
 */
package de.elrinia.proteinfeatures.groups;

/**
 * A {@link Group} of hydrophobicity.
 * Three groups of polar (0), neutral (1), hydrophobic (2); ambiguous residues map to -1.
 */
public class Hydrophobicity extends AbstractGroup {
    /**
     * Constructor filling amino acid specific values
     */
    public Hydrophobicity() {
        // The index order here must agree with the values mapping returns, so 1 is Neutral.
        groups = new String[]{"Polar", "Neutral", "Hydrophobic"};
        attributeNamePrefix = "Hydrophobicity_";
    }

    /**
     * @see Group#mapping(char)
     */
    public int mapping(char c) {
        // Only upper-case letters are matched, so a lower-case 'a' falls to the default branch and
        // throws.
        switch (c) {
            case 'A':
            case 'G':
            case 'H':
            case 'P':
            case 'S':
            case 'T':
            case 'Y':
                return 1;


            case 'B':
            case 'D':
            case 'E':
            case 'K':
            case 'N':
            case 'Q':
            case 'R':
            case 'Z':
                return 0;


            case 'C':
            case 'F':
            case 'I':
            case 'L':
            case 'M':
            case 'V':
            case 'W':
                return 2;

            case 'J':
            case 'X':
                return -1;
            default:
                throw new IllegalArgumentException("Invalid amino-acid: " + c);
        }
    }
}
