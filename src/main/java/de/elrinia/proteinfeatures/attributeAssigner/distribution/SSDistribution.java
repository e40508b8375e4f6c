/*
 * Distribution features over the secondary-structure character group set in the constructor.
 */
package de.elrinia.proteinfeatures.attributeAssigner.distribution;

import de.elrinia.proteinfeatures.groups.SS;

public class SSDistribution extends AbstractGroupDistributionAssigner {

    public SSDistribution() {
        group = new SS();
    }
}
