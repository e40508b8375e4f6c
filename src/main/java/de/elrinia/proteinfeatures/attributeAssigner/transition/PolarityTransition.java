/*
 * Polarity transition features; the constructor supplies the three-class polarity group as the
 * inherited group field.
 */
package de.elrinia.proteinfeatures.attributeAssigner.transition;

import de.elrinia.proteinfeatures.attributeAssigner.AbstractGroupTransitionAssigner;
import de.elrinia.proteinfeatures.groups.Polarity;

public class PolarityTransition extends AbstractGroupTransitionAssigner {

    public PolarityTransition() {
        group = new Polarity();
    }
}
