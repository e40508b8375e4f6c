package de.elrinia.proteinfeatures.attributeAssigner.composition;

import de.elrinia.proteinfeatures.groups.NormalizedVanDerWaalsVolume;

/**
 * This class is able to calculate the normalized van der waals volume attribute for a 
 * given protein.
 * 
 */
public class NormalizedVanDerWaalsVolumeComposition extends AbstractGroupCompositionAssigner {

    /**
     * Only the group is set here; the super constructor already set the attribute type.
     */
    public NormalizedVanDerWaalsVolumeComposition() {
        group = new NormalizedVanDerWaalsVolume();
    }
   
}
