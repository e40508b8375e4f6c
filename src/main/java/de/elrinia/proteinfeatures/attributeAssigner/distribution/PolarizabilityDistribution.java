/*
 * Polarizability distribution features; the only specialization is the group the constructor
 * assigns.
 */
package de.elrinia.proteinfeatures.attributeAssigner.distribution;

import de.elrinia.proteinfeatures.groups.Polarizability;

public class PolarizabilityDistribution extends AbstractGroupDistributionAssigner {

    public PolarizabilityDistribution() {
        group = new Polarizability();
    }
}
