package de.elrinia.proteinfeatures.attributeAssigner.composition;

import de.elrinia.proteinfeatures.groups.Hydrophobicity;

/**
 * This class is able to calculate the hydrophobicity attribute for a given
 * protein.
 * 
 */
public class HydrophobicityComposition extends AbstractGroupCompositionAssigner {
    
    /**
     * Only the group is set here; the super constructor sets the type.
     */
    public HydrophobicityComposition() {
        group = new Hydrophobicity();
    }
}
