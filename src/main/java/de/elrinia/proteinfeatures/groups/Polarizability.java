/*
 * Sorts one-letter residue codes into three polarizability ranges and returns indices that line up
 * with the groups labels. B, J and X yield -1, and other characters throw
 * IllegalArgumentException.
 */
package de.elrinia.proteinfeatures.groups;

/**
 * Group of polarizability.
 * Three groups of (0-0.108), (0.128-0.186), (0.219-0.409); ambiguous residues map to -1.
 *
 */
public class Polarizability extends AbstractGroup {


    public Polarizability() {
        // This order fixes which index each range receives.
        groups = new String[]{"0-0.108", "0.128-0.186", "0.219-0.409"};
        attributeNamePrefix = "Polarizability_";
    }


    public int mapping(char c) {
        // Lower-case codes and characters such as '*' or '-' reach the default branch and throw,
        // so input must be upper-case letters.
        switch (c) {
            case 'A':
            case 'D':
            case 'G':
            case 'S':
            case 'T':
                return 0;


            case 'C':
            case 'E':
            case 'I':
            case 'L':
            case 'N':
            case 'P':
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
