package de.elrinia.proteinfeatures.groups;

import java.util.Arrays;

/**
 * This abstract group differs from {@link AbstractGroup} by being based on an array of characters,
 * each character forming a group of its own, which are mapped by binary search.
 */
public abstract class CharGroup implements Group {
    /**
     * Groups containing the key for each member of the general group
     */
    protected char[] group;

    /**
     * string representation of each member of the group, filled by init()
     */
    protected String[] groups;

    /**
     * Initializes the internal data-structures by copying the string-representation of the member-group.
     */
    protected void init() {
        // Requires group to be set first, or this throws NullPointerException.
        groups = new String[group.length];
        for (int i = 0; i < group.length; i++) {
            groups[i] = Character.toString(group[i]);
        }
    }

    /**
     * This method provides a fast mapping by performing a binary search.
     * This requires the group-array to be ordered.
     */
    public int mapping(char c) {
        // A character not in the array gives a negative value instead of an exception, so callers
        // skip it. An unsorted array gives undefined results.
        return Arrays.binarySearch(group, c);
    }

    public String[] getGroups() {
        return groups;
    }
}
