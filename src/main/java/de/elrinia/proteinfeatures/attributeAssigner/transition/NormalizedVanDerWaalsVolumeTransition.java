/*
 * Transition features over the normalized van der Waals volume classes, configured only by the
 * group the constructor assigns to the inherited field.
 */
package de.elrinia.proteinfeatures.attributeAssigner.transition;

import de.elrinia.proteinfeatures.attributeAssigner.AbstractGroupTransitionAssigner;
import de.elrinia.proteinfeatures.groups.NormalizedVanDerWaalsVolume;

public class NormalizedVanDerWaalsVolumeTransition extends AbstractGroupTransitionAssigner {

    public NormalizedVanDerWaalsVolumeTransition() {
        group = new NormalizedVanDerWaalsVolume();
    }
}
