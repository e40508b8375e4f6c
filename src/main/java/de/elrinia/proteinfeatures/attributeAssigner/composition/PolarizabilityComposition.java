package de.elrinia.proteinfeatures.attributeAssigner.composition;

import de.elrinia.proteinfeatures.groups.Polarizability;

/**
 * This class is able to calculate the polarizability attribute for a given
 * protein.
 * 
 */
public class PolarizabilityComposition extends AbstractGroupCompositionAssigner {
    
    /**
     * Only the group is set here; the super constructor sets the type.
     */
    public PolarizabilityComposition() {
        group = new Polarizability();
    }
}
