/*
 * Maps one-letter residue codes to three polarity ranges by index into the groups labels. J and X
 * return -1, and unlisted characters throw IllegalArgumentException.
 */
package de.elrinia.proteinfeatures.groups;

/**
 * Group of polarity.
 * Three groups of (4.9-6.2), (8.0-9.2), and (10.4-13.0); ambiguous residues map to -1.
 *
 */
public class Polarity extends AbstractGroup {


    public Polarity() {
        // Label i describes the residues for which mapping returns i.
        groups = new String[]{"4.9-6.2", "8.0-9.2", "10.4-13.0"};
        attributeNamePrefix = "Polarity_";
    }

    public int mapping(char c) {
        // The return values do not follow the case order: the first listed block is class 1, so A
        // maps to the 8.0-9.2 label.
        switch (c) {
            case 'A':
            case 'G':
            case 'P':
            case 'S':
            case 'T':
                return 1;


            case 'C':
            case 'F':
            case 'I':
            case 'L':
            case 'M':
            case 'V':
            case 'W':
            case 'Y':
                return 0;

            case 'B':
            case 'D':
            case 'E':
            case 'H':
            case 'K':
            case 'N':
            case 'Q':
            case 'R':
            case 'Z':
                return 2;

            case 'J':
            case 'X':
                return -1;
            default:
                throw new IllegalArgumentException("Invalid amino-acid: " + c);
        }
    }

}
