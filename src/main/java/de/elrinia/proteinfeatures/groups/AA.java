package de.elrinia.proteinfeatures.groups;

import de.elrinia.proteinfeatures.protein.ProteinConstants;

/**
 Group of all amino acids.
 The static array is usually ordered thus allowing quick lookup by using binarySearch.
 */
public class AA extends CharGroup {
    /**
     * Constructor filling amino acid specific values
     */
    public AA() {
        // mapping() binary-searches this array, so it must be sorted ascending.
        group = ProteinConstants.AMINOACIDS;
        // Must follow the assignment, because init() reads group.
        init();
    }

    /**
     * prefix used for attributes used with this group
     * @return e.g. "AA_"
     */
    @Override
    public String getAttributeNamePrefix() {
        return "AA_";
    }
}
