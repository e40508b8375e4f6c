package de.elrinia.proteinfeatures.protein;

import java.util.regex.Pattern;

/**
 * A class of SCOP identifiers.
 *
 */
public class ScopID extends ID {
    /**
     * the String by which the various levels of this hierarchy are separated.
     */
    public static final String SCOP_ID_SEPARATOR = ".";
    /**
     * A compiled regular expression to match above separator.
     */
    public static final Pattern SCOP_HIERARCHY_SEPARATOR = Pattern.compile("\\" + SCOP_ID_SEPARATOR);
    /**
     * the level of the Class in the SCOP hierarchy.
     */
    public static final int CLASS = 0;
    /**
     * the level of the Fold in the SCOP hierarchy.
     */
    public static final int FOLD = 1;
    /**
     * the level of the Superfamily in the SCOP hierarchy.
     */
    public static final int SUPERFAMILY = 2;
    /**
     * the level of the Family in the SCOP hierarchy.
     */
    public static final int FAMILY = 3;
    /**
     * the class identifier.
     */
    private char classID = 0;
    /**
     * the fold identifier.
     */
    private int fold = -1;
    /**
     * the superfamily identifier.
     */
    private int superfamily = -1;
    /**
     * the family identifier.
     */
    private int family = -1;

    /**
     * Creates a ScopID instance from the given SCOP-ID string.
     *
     * @param id the given SCOP-ID string.
     */
    public ScopID(String id) {
        // Splits on a literal dot, so "a.1.1.2" gives class 'a', fold 1, superfamily 1 and family
        // 2. Levels not present stay at their defaults: char 0 for the class, -1 for the others.
        String[] split = SCOP_HIERARCHY_SEPARATOR.split(id);

        int index = 0;
        if (index < split.length) {
            // Keeps only the first character of the class segment, so "ab.1" has class 'a'. An
            // empty first segment, as from an empty id string, throws
            // StringIndexOutOfBoundsException.
            classID = split[index].charAt(0);
            index++;
        }
        if (index < split.length) {
            // Fold, superfamily and family must be decimal integers, otherwise Integer.parseInt
            // throws NumberFormatException.
            fold = Integer.parseInt(split[index]);
            index++;
        }
        if (index < split.length) {
            superfamily = Integer.parseInt(split[index]);
            index++;
        }
        if (index < split.length) {
            family = Integer.parseInt(split[index]);
        }
    }

    /**
     * {@inheritDoc}
     */
    public String toString() {
        return getID(FAMILY);
    }

    /**
     * {@inheritDoc}
     */
    public String getID(int depth) {
        StringBuffer buf = new StringBuffer();
        // Appends the class as a character, so 'a' prints as "a", not 97. Depth is inclusive: for
        // "a.1.1.2", SUPERFAMILY gives "a.1.1".
        buf.append(classID);
        if (depth >= FOLD) {
            buf.append(SCOP_ID_SEPARATOR);
            buf.append(fold);
        }
        if (depth >= SUPERFAMILY) {
            buf.append(SCOP_ID_SEPARATOR);
            buf.append(superfamily);
        }
        if (depth >= FAMILY) {
            buf.append(SCOP_ID_SEPARATOR);
            buf.append(family);
        }
        return buf.toString();
    }

    /**
     * {@inheritDoc}
     */
    public boolean equals(Object o) {
        ScopID other = (ScopID) o;
        return getClassID() == other.getClassID() && getFold() == other.getFold() && getSuperfamily() == other.getSuperfamily()
                && getFamily() == other.getFamily();
    }

    /**
     * {@inheritDoc}
     */
    public int compareTo(Object o) {
        ScopID other = (ScopID) o;
        // The class is compared by char code, so upper-case letters sort before lower-case ones.
        // The remaining levels are compared numerically, so 1.9 sorts before 1.10.
        if (getClassID() < other.getClassID()) {
            return -1;
        } else if (getClassID() > other.getClassID()) {
            return 1;
        } else if (getFold() < other.getFold()) {
            return -1;
        } else if (getFold() > other.getFold()) {
            return 1;
        } else if (getSuperfamily() < other.getSuperfamily()) {
            return -1;
        } else if (getSuperfamily() > other.getSuperfamily()) {
            return 1;
        } else if (getFamily() < other.getFamily()) {
            return -1;
        } else if (getFamily() > other.getFamily()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Returns the class identifier.
     *
     * @return the class identifier.
     */
    public char getClassID() {
        return classID;
    }

    /**
     * Returns the family identifier.
     *
     * @return the family identifier.
     */
    public int getFamily() {
        return family;
    }

    /**
     * Returns the fold identifier.
     *
     * @return the fold identifier.
     */
    public int getFold() {
        return fold;
    }

    /**
     * Returns the superfamily identifier.
     *
     * @return the superfamily identifier.
     */
    public int getSuperfamily() {
        return superfamily;
    }

    /**
     * {@inheritDoc}
     */
    public int getLevel(int level) {
        if (level == CLASS) {
            // The char is widened to its code, so class 'a' returns 97 here.
            return classID;
        }
        if (level == FOLD) {
            return fold;
        }
        if (level == SUPERFAMILY) {
            return superfamily;
        }
        if (level == FAMILY) {
            return family;
        }
        throw new IllegalArgumentException("Invalid level: " + level + ".");
    }

    /**
     * Creates a ScopID instance from the given SCOP-ID string.
     *
     * @param id the given SCOP-ID String.
     * @return a ScopID instance from the given SCOP-ID String.
     */
    public ID createID(String id) {
        return new ScopID(id);
    }

    /**
     * Returns the type of this protein ID.
     *
     * @return "scop"
     */
    public String type() {
        return "scop";
    }
}
