package de.elrinia.proteinfeatures.groups;

import de.elrinia.proteinfeatures.protein.ProteinConstants;

/**
 * Group of secondary structures by Rost and Sander.
 * The static array is usually ordered thus allowing quick lookup by using binarySearch.
 *
 */
public class SS extends CharGroup {


    public SS() {
        // mapping() binary-searches this array, so it must be sorted; init() must follow.
        group = ProteinConstants.ROST_SANDER_SECONDARY_STRUCTURES;
        init();
    }

    /**
     * prefix used for attributes used with this group
     * @return e.g. "SS_"
     */
    @Override
    public String getAttributeNamePrefix() {
        return "SS_";
    }
}
