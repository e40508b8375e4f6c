package de.elrinia.proteinfeatures.attributeAssigner.composition;

import de.elrinia.proteinfeatures.groups.SS;

/**
 * This class is able to calculate the secondary Structure attribute for a given
 * protein.
 * 
 */
public class SSComposition extends AbstractGroupCompositionAssigner {

    /**
     * Only the group is set here; the super constructor sets the type.
     */
    public SSComposition() {
        group = new SS();
    }
}
