/*
 * Base for groups whose labels and attribute prefix are plain fields filled by subclass
 * constructors, while the character mapping from Group is left for each subclass to implement.
 */
package de.elrinia.proteinfeatures.groups;

/**
 * abstract implementation of a group
 */
public abstract class AbstractGroup implements Group {
    protected String[] groups;

    protected String attributeNamePrefix;

    public String[] getGroups() {
        return groups;
    }

    public String getAttributeNamePrefix() {
        return attributeNamePrefix;
    }
}
