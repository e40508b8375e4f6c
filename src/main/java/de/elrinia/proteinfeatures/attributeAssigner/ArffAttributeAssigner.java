package de.elrinia.proteinfeatures.attributeAssigner;

import de.elrinia.proteinfeatures.protein.Protein;

/**
 * Generic interface for all attribute assigner producing a set of attributes
 * for problems to be solved by arff like learners from WEKA.
 * 
 */
public interface ArffAttributeAssigner {
    /**
     * Keyword that starts every attribute line of an ARFF header; definitions must list attributes
     * in the order their values are emitted.
     */
    public static final String ATTRIBUTE_MARK = "@attribute";

    /**
     * Returns the appropriate attribute definition in the arff format for this
     * assigner.
     * 
     * @return the definition of the attributes assigned by this implementation
     */
    public String getAttributeDefinition();

    /**
     * Returns the attribute for a given Protein.
     * 
     * @param astral protein whose attributes should be
     *               calculated
     * @return a String array consisting of the attribute definitions for the given 
     *         protein
     */
    public String[] getAttribute(Protein astral);
}
