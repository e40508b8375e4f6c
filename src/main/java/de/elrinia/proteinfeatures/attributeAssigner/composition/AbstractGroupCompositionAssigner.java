package de.elrinia.proteinfeatures.attributeAssigner.composition;

import de.elrinia.proteinfeatures.attributeAssigner.AbstractGroupAssigner;
import de.elrinia.proteinfeatures.protein.Protein;

/**
 * Abstract class providing functionality to monitor the occurrences of the elements of any 
 * {@link Group} within a protein.
 * 
 */
public abstract class AbstractGroupCompositionAssigner extends AbstractGroupAssigner {
    
    protected AbstractGroupCompositionAssigner() {
        this.type = "Composition_";
    }
    
    /**
     * Fraction of positions per group element; unmapped positions still count in the length, so
     * fractions may sum below 1, and an empty protein gives NaN.
     */
    protected double[] attributes(Protein astral) {
        double[] groups = new double[group.getGroups().length];
        for (int i = 0; i < astral.length(); i++) {
            int groupIndex = getGroupIndex(astral, i);
            if (groupIndex >= 0) groups[groupIndex]++;
        }
        for(int i = 0; i < groups.length; i++) {
            groups[i] = groups[i] / astral.length();
        }
        
        return groups;
    }
}
