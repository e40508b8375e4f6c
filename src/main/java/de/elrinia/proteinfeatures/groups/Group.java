package de.elrinia.proteinfeatures.groups;

/**
 * A group is a collection of objects sharing a common property, like protein composition.
 * Methods providing a mapping for sequences are included as well as a short string representation for
 * every object of this group.
 */
public interface Group {
    /**
     * maps a char to a group and returns the corresponding group
     */
    public int mapping(char c) throws IllegalArgumentException;

    /**
     * array of all groups in this group
     */
    public String[] getGroups();

    /**
     * prefix used for attributes used with this group
     *
     * @return e.g. "AA_"
     */
    public String getAttributeNamePrefix();
}
