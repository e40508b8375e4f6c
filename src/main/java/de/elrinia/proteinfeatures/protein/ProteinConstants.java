package de.elrinia.proteinfeatures.protein;

/**
 * Constants describing the alphabets of protein sequences.
 *
 */
public class ProteinConstants {
    /**
     * the one-letter codes of the 20 standard amino acids, sorted ascending for binary search.
     */
    public static final char[] AMINOACIDS = new char[]{'A', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'K', 'L',
                                                       'M', 'N', 'P', 'Q', 'R', 'S', 'T', 'V', 'W', 'Y'};
    /**
     * the secondary structures by Rost and Sander (coil, strand, helix), sorted ascending for binary search.
     */
    public static final char[] ROST_SANDER_SECONDARY_STRUCTURES = new char[]{'C', 'E', 'H'};
}
