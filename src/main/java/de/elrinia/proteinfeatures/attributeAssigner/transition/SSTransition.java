/*
 * Transition features over secondary-structure characters, set up by assigning the SS group in the
 * constructor.
 */
package de.elrinia.proteinfeatures.attributeAssigner.transition;

import de.elrinia.proteinfeatures.attributeAssigner.AbstractGroupTransitionAssigner;
import de.elrinia.proteinfeatures.groups.SS;

public class SSTransition extends AbstractGroupTransitionAssigner {

    public SSTransition() {
        group = new SS();
    }
}
