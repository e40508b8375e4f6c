/*
 * Binds the amino-acid group to the inherited transition assigner by setting its group field in
 * the constructor.
 */
package de.elrinia.proteinfeatures.attributeAssigner.transition;

import de.elrinia.proteinfeatures.attributeAssigner.AbstractGroupTransitionAssigner;
import de.elrinia.proteinfeatures.groups.AA;

public class AATransition extends AbstractGroupTransitionAssigner {

    public AATransition() {
        group = new AA();
    }
}
