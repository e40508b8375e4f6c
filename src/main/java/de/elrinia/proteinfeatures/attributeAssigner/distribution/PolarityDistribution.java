/*
 * Polarity distribution features, computed by the inherited assigner over the group set at
 * construction.
 */
package de.elrinia.proteinfeatures.attributeAssigner.distribution;

import de.elrinia.proteinfeatures.groups.Polarity;

public class PolarityDistribution extends AbstractGroupDistributionAssigner {


    public PolarityDistribution() {

        group = new Polarity();
    }
}
