package de.elrinia.proteinfeatures.protein;

import java.util.regex.Pattern;

/**
 * A class of CATH identifiers.
 *
 */
public class CathID extends ID {
    /*
     * INFORMATION TAKEN FROM:
    
                                        CATH INTERNET SERVICE
          "A HIERARCHIC CLASSIFICATION OF PROTEIN DOMAIN STRUCTURES"
                            Class Architecture Topology Homology
                            -----Overview of CATH-------------

    CATH uses a four-level hierarchical classification of protein structures:

    Class (C): the overall secondary structure content of the domain.

    Architecture (A): the shape of the domain structure determined by the
                      spatial arrangement of the secondary structures and the
                      presence or absence of large loop structures
                      (irrespective of connectivity).

    Topology (T): the fold of the domain structure, whose secondary structures
                  are connected together according to their topological
                  arrangement.

    Homologous superfamily (H): domains (related by evolution). Domains in this
                                group have structures similar to the others in
                                their superfamily.
    */
    /**
     * the String by which the various levels of this hierarchy are separated.
     */
    public static final String CATH_ID_SEPARATOR = ".";
    /**
     * A compiled regular expression to match above separator.
     */
    public static final Pattern CATH_HIERARCHY_SEPARATOR = Pattern.compile("\\" + CATH_ID_SEPARATOR);
    /**
     * the level of the Class in the CATH hierarchy.
     */
    public static final int CLASS = 0;
    /**
     * the level of the Architecture in the CATH hierarchy.
     */
    public static final int ARCHITECTURE = 1;
    /**
     * the level of the Topology in the CATH hierarchy.
     */
    public static final int TOPOLOGY = 2;
    /**
     * the level of the Homologous Superfamily in the CATH hierarchy.
     */
    public static final int HOMOLOGOUS_SUPERFAMILY = 3;
    /**
     * the class identifier.
     */
    private int classID = -1;
    /**
     * the architecture identifier.
     */
    private int architecture = -1;
    /**
     * the topology identifier.
     */
    private int topology = -1;
    /**
     * the homologous superfamily identifier.
     */
    private int homologousSuperfamily = -1;

    /**
     * Creates a CathID instance from the given CATH-ID string.
     *
     * @param id the given CATH-ID string.
     */
    public CathID(String id) {
        String[] split = CATH_HIERARCHY_SEPARATOR.split(id);

        int index = 0;
        // Each segment must be a decimal integer. A non-numeric or empty segment, as from an empty
        // id string, makes Integer.parseInt throw NumberFormatException.
        if (index < split.length) {
            classID = Integer.parseInt(split[index]);
            index++;
        }
        if (index < split.length) {
            architecture = Integer.parseInt(split[index]);
            index++;
        }
        if (index < split.length) {
            topology = Integer.parseInt(split[index]);
            index++;
        }
        if (index < split.length) {
            homologousSuperfamily = Integer.parseInt(split[index]);
        }
    }

    /**
     * {@inheritDoc}
     */
    public String toString() {
        // Prints all four levels. ID.hashCode is derived from this string, so it has to cover
        // every field that equals compares.
        return getID(HOMOLOGOUS_SUPERFAMILY);
    }

    /**
     * {@inheritDoc}
     */
    public String getID(int depth) {
        StringBuffer buf = new StringBuffer();
        buf.append(classID);
        if (depth >= ARCHITECTURE) {
            buf.append(CATH_ID_SEPARATOR);
            buf.append(architecture);
        }
        if (depth >= TOPOLOGY) {
            buf.append(CATH_ID_SEPARATOR);
            buf.append(topology);
        }
        if (depth >= HOMOLOGOUS_SUPERFAMILY) {
            buf.append(CATH_ID_SEPARATOR);
            buf.append(homologousSuperfamily);
        }

        return buf.toString();
    }

    /**
     * {@inheritDoc}
     */
    public boolean equals(Object o) {
        CathID other = (CathID) o;
        // Compares all four levels, matching toString and therefore hashCode.
        return getClassID() == other.getClassID() && getArchitecture() == other.getArchitecture()
                && getTopology() == other.getTopology() && getHomologousSuperFamily() == other.getHomologousSuperFamily();
    }

    /**
     * {@inheritDoc}
     */
    public int compareTo(Object o) {
        CathID other = (CathID) o;
        // Orders level by level, numerically rather than as text, so 3.9 sorts before 3.10. An
        // unset level (-1) sorts before any parsed non-negative value.
        if (getClassID() < other.getClassID()) {
            return -1;
        } else if (getClassID() > other.getClassID()) {
            return 1;
        } else if (getArchitecture() < other.getArchitecture()) {
            return -1;
        } else if (getArchitecture() > other.getArchitecture()) {
            return 1;
        } else if (getTopology() < other.getTopology()) {
            return -1;
        } else if (getTopology() > other.getTopology()) {
            return 1;
        } else if (getHomologousSuperFamily() < other.getHomologousSuperFamily()) {
            return -1;
        } else if (getHomologousSuperFamily() > other.getHomologousSuperFamily()) {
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
    public int getClassID() {
        return classID;
    }

    /**
     * Returns the homologous superfamily identifier.
     *
     * @return the homologous superfamily identifier.
     */
    public int getHomologousSuperFamily() {
        return homologousSuperfamily;
    }

    /**
     * Returns the architecture identifier.
     *
     * @return the architecture identifier.
     */
    public int getArchitecture() {
        return architecture;
    }

    /**
     * Returns the topology identifier.
     *
     * @return the topology identifier.
     */
    public int getTopology() {
        return topology;
    }

    /**
     * {@inheritDoc}
     */
    public int getLevel(int level) {
        // Accepts only the level constants 0 to 3; any other value throws.
        if (level == CLASS) {
            return classID;
        }
        if (level == ARCHITECTURE) {
            return architecture;
        }
        if (level == TOPOLOGY) {
            return topology;
        }
        if (level == HOMOLOGOUS_SUPERFAMILY) {
            return homologousSuperfamily;
        }
        throw new IllegalArgumentException("Invalid level: " + level + ".");
    }

    /**
     * Returns a CathID instance from the given CATH-ID string.
     *
     * @param id the given CATH-ID string.
     * @return a CathID instance from the given CATH-ID string.
     */
    public ID createID(String id) {
        // Ignores this instance and parses the string afresh.
        return new CathID(id);
    }

    /**
     * Returns the type of this protein ID.
     *
     * @return "cath"
     */
    public String type() {
        return "cath";
    }
}
