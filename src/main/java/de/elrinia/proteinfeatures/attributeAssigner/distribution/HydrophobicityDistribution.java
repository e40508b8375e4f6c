/*
 * Hydrophobicity distribution features: the constructor sets the inherited group, which attributes
 * and getAttributeDefinition then read.
 */
package de.elrinia.proteinfeatures.attributeAssigner.distribution;

import de.elrinia.proteinfeatures.groups.Hydrophobicity;

public class HydrophobicityDistribution extends AbstractGroupDistributionAssigner {
    public HydrophobicityDistribution(){
        group=new Hydrophobicity();
    }
}
