package de.elrinia.proteinfeatures.attributeAssigner.composition;

import de.elrinia.proteinfeatures.groups.AA;

/**
 * This class is able to calculate the AA composition attribute for a given
 * protein.
 * 
 */
public class AAComposition extends AbstractGroupCompositionAssigner {
    
    /**
     * Only the group is set here; the super constructor already set the type.
     */
    public AAComposition() {
        group = new AA();
    }
}
