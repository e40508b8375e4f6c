package de.elrinia.proteinfeatures.protein;

/**
 * A representation of a protein sequence.
 *
 */
public class Protein {
    /**
     * the ID (SCOP- or CATH-ID) of this protein.
     */
    private ID id;
    /**
     * The amino_acid sequence as a char array.
     */
    private char[] as;
    /**
     * the secondary structure sequence as a char array.
     */
    private char[] ss;
    /**
     * the ASTRAL ID.
     */
    private String astralID;

    /**
     * Creates a new protein with the given ASTRAL ID, ID and sequences.
     *
     * @param astralID   the ASTRAL ID of the new protein.
     * @param id         the ID of the new protein (SCOP or CATH).
     * @param aminoAcids the amino acid sequence of the new protein.
     * @param ss         the secondary structure sequence of the new protein.
     */
    public Protein(String astralID, ID id, String aminoAcids, String ss) {
        // Neither sequence string may be null; toUpperCase is called on both.
        this.astralID = astralID;
        this.id = id;
        // Stored in upper case, so getAS and getSS always return upper-case characters.
        this.as = aminoAcids.toUpperCase().toCharArray();
        this.ss = ss.toUpperCase().toCharArray();
    }
    
    /**
     * Compares this protein with the given protein for equality.
     *
     * @param o the protein to be compared with this protein.
     * @return true if this protein has the same ASTRAL ID as the given protein, false otherwise.
     */
    public boolean equals(Object o) {
        Protein other = (Protein) o;
        // Identity is the ASTRAL ID alone. Two proteins with the same ASTRAL ID are equal even if
        // their IDs or sequences differ. hashCode uses the same field to stay consistent.
        return this.getAstralID().equals(other.getAstralID());
    }

    public int hashCode() {
        return this.getAstralID().hashCode();
    }

    /**
     * Returns the length of this protein.
     *
     * @return the length of this protein.
     */
    public int length() {
        // Counts amino acids only. The secondary structure array is not checked to have the same
        // length.
        return as.length;
    }

    /**
     * Returns the amino acid sequence of this protein as a char array.
     *
     * @return the amino acid sequence of this protein as a char array.
     */
    public char[] getAS() {
        // Returns the stored array itself, so changes made by the caller alter this protein.
        return as;
    }

    /**
     * Returns the ASTRAL ID of this protein (a string like "d12asa1").
     *
     * @return the ASTRAL ID of this protein (a string like "d12asa1").
     */
    public String getAstralID() {
        return astralID;
    }

    /**
     * Returns the ID (SCOP or CATH) of this protein.
     *
     * @return the ID (SCOP or CATH) of this protein.
     */
    public ID getID() {
        return id;
    }

    /**
     * Returns the secondary structure sequence of this protein as a char array.
     *
     * @return the secondary structure sequence of this protein as a char array.
     */
    public char[] getSS() {
        return ss;
    }

    /**
     * Sets the ID by the given SCOP ID (given as a string).
     *
     * @param id the given SCOP ID (given as a string).
     */
    public void setScopID(String id) {
        this.id = new ScopID(id);
    }

    /**
     * Sets the ID by the given CATH ID (given as a string).
     *
     * @param id the given CATH ID (given as a string).
     */
    public void setCathID(String id) {
        this.id = new CathID(id);
    }

    /**
     * Returns the sequence of this protein as a lower-case string.
     *
     * @return the sequence of this protein as a lower-case string.
     */
    public String lowerCaseASSequence() {
        // Builds a new string from the upper-cased array. The stored array is left unchanged.
        return (new String(as)).toLowerCase();
    }
}
