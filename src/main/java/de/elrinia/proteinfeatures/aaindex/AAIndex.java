package de.elrinia.proteinfeatures.aaindex;

/**
 * Generic interface for the AAFactors used as attributes in the
 * protein classification problem.
 * 
 */
public interface AAIndex {
    
    /**
     * Returns the value of the factor defined by this class for the given amino acid 
     * 
     * @param c a char representing an amino acid
     * 
     * @return the aa index value of the given amino acid
     */
    public double aaIndexFor(char c);
    
    /**
     * Returns the name of the aa index this class is representing
     * @return the name of the factor
     */
    public String getAAIndexName();
}
