/*
 * Runs the shared distribution features over the amino-acid group that the constructor sets.
 */
package de.elrinia.proteinfeatures.attributeAssigner.distribution;

import de.elrinia.proteinfeatures.groups.AA;

public class AADistribution extends AbstractGroupDistributionAssigner {

    public AADistribution() {
        group = new AA(); 
    }
}
