package de.elrinia.proteinfeatures.attributeAssigner;

import de.elrinia.proteinfeatures.protein.Protein;

/**
 * Simple implementation of an attribute generator returning the length of the protein as 
 * an attribute.
 * 
 */
public class ProteinLength extends AbstractArffRealAttributeAssigner {

    /**
     * Raw residue count as a single attribute, unscaled unlike the composition fractions.
     */
    protected double[] attributes(Protein astral) {
        double[] ret = new double[1];
        ret[0] = astral.length();
        return ret;
    }

    public String getAttributeDefinition() {
        return ATTRIBUTE_MARK + " ProteinLength " + "real" + "\n";
    }

}
