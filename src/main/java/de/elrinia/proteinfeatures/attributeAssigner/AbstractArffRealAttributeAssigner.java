package de.elrinia.proteinfeatures.attributeAssigner;

import de.elrinia.proteinfeatures.protein.Protein;

import java.util.regex.Pattern;

/**
 * Abstract super class of all assigners whose attributes are real values.
 * 
 */
public abstract class AbstractArffRealAttributeAssigner implements ArffAttributeAssigner {

    /**
     * Pattern matching a run of whitespace.
     */
    public static final Pattern WHITESPACE = Pattern.compile("\\s+");

    /**
     * Calculates the real attribute values for the given protein.
     * 
     * @param astral protein whose attributes should be calculated
     * @return the values in the order of the attribute definition
     */
    protected abstract double[] attributes(Protein astral);

    /**
     * Returns the values of {@link #attributes(Protein)} as strings, in the same order.
     */
    public String[] getAttribute(Protein astral) {
        double[] values = attributes(astral);
        String[] ret = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            ret[i] = Double.toString(values[i]);
        }
        return ret;
    }
}
