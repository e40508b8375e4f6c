/*
 * Assigns each one-letter residue code to one of three volume ranges and returns its index into
 * the groups labels. B, J and X give -1, and unlisted characters throw IllegalArgumentException.
 */
package de.elrinia.proteinfeatures.groups;

/**
 * group of normalized van der Waal's amino acids.
 * Three groups of (0-2.78), (2.95-4.0), (4.43-8.08); ambiguous residues map to -1.
 *
 */
public class NormalizedVanDerWaalsVolume extends AbstractGroup {


    public NormalizedVanDerWaalsVolume() {
        // The label order defines the class indices that mapping returns.
        groups = new String[]{"0-2.78", "2.95-4.0", "4.43-8.08"};
        attributeNamePrefix = "NormalizedVanDerVaalsVolume_";
    }

    public int mapping(char c) {
        // Unlike Hydrophobicity and Polarity, B falls into the ambiguous -1 case here rather than
        // into a class.
        switch (c) {
            case 'A':
            case 'C':
            case 'D':
            case 'G':
            case 'P':
            case 'S':
            case 'T':
                return 0;


            case 'E':
            case 'I':
            case 'L':
            case 'N':
            case 'Q':
            case 'V':
            case 'Z':
                return 1;

            case 'F':
            case 'H':
            case 'K':
            case 'M':
            case 'R':
            case 'W':
            case 'Y':
                return 2;

            case 'B':
            case 'J':
            case 'X':
                return -1;
            default:
                throw new IllegalArgumentException("Invalid amino-acid: " + c);
        }
    }
}
