/*
 * Distribution features over the three normalized van der Waals volume classes, chosen by
 * assigning the inherited group field.
 */
package de.elrinia.proteinfeatures.attributeAssigner.distribution;

import de.elrinia.proteinfeatures.groups.NormalizedVanDerWaalsVolume;

public class NormalizedVanDerWaalsVolumeDistribution extends AbstractGroupDistributionAssigner {

    public NormalizedVanDerWaalsVolumeDistribution() {
        group = new NormalizedVanDerWaalsVolume();
    }
}
