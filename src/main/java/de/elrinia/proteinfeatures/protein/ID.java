package de.elrinia.proteinfeatures.protein;

/**
 * This class is a abstract superclass for a SCOP or a CATH ID.
 *
 */
public abstract class ID implements Comparable {

    /**
     * Returns a String representation of this ID up to the given level.
     *
     * @param level the requested level of this ID.
     * @return a String representation of this ID up to the given level.
     */
    public abstract String getID(int level);

    /**
     * Returns an entry of the ID according to the given level.
     *
     * @param level the level of the requested entry.
     * @return the entry of the ID according to the given level.
     */
    public abstract int getLevel(int level);

    /**
     * Returns a String representation of this ID.
     *
     * @return a String representation of this ID.
     */
    public abstract String toString();

    /**
     * Compares this ID with the given ID for equality.
     *
     * @param o the ID to be compared with this ID.
     * @return true if this ID is equal to the given ID, false otherwise.
     */
    public abstract boolean equals(Object o);

    /**
     * Creates an ID from the given key.
     *
     * @param key the key for the ID to create.
     * @return an ID from the given key.
     */
    public abstract ID createID(String key);

    /**
     * Returns a hash code value for this protein ID.
     *
     * @return the hash code value as determined by the string representation returned by toString().
     */
    public int hashCode() {
        // Equal IDs must produce equal toString output for this hash to agree with equals. Both
        // subclasses print every level that their equals compares.
        return toString().hashCode();
    }

    /**
     * Returns the type of this protein ID.
     *
     * @return "scop" or "cath"
     */
    public abstract String type();
}
