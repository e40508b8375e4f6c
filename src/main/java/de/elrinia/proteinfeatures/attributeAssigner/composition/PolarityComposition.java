package de.elrinia.proteinfeatures.attributeAssigner.composition;

import de.elrinia.proteinfeatures.groups.Polarity;

/**
 * This class is able to calculate the polarity attribute for a given
 * protein.
 * 
 */
public class PolarityComposition extends AbstractGroupCompositionAssigner {
    
    /**
     * Only the group is set here; the super constructor sets the type.
     */
    public PolarityComposition() {
        group = new Polarity();
    }
}
