/*
 * Polarizability transition features, differing from the other transition assigners only in the
 * group the constructor assigns.
 */
package de.elrinia.proteinfeatures.attributeAssigner.transition;

import de.elrinia.proteinfeatures.attributeAssigner.AbstractGroupTransitionAssigner;
import de.elrinia.proteinfeatures.groups.Polarizability;

public class PolarizabilityTransition extends AbstractGroupTransitionAssigner {

    public PolarizabilityTransition() {
        group = new Polarizability();
    }
}
