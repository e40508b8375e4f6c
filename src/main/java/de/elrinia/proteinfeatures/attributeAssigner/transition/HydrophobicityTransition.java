/*
 * Hydrophobicity transition features: the constructor sets the inherited group to the three-class
 * hydrophobicity mapping.
 */
package de.elrinia.proteinfeatures.attributeAssigner.transition;

import de.elrinia.proteinfeatures.attributeAssigner.AbstractGroupTransitionAssigner;
import de.elrinia.proteinfeatures.groups.Hydrophobicity;

public class HydrophobicityTransition extends AbstractGroupTransitionAssigner {

    public HydrophobicityTransition() {
        group = new Hydrophobicity();
    }
}
