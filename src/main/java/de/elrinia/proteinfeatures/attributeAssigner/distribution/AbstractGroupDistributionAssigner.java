package de.elrinia.proteinfeatures.attributeAssigner.distribution;

import de.elrinia.proteinfeatures.attributeAssigner.AbstractGroupAssigner;
import de.elrinia.proteinfeatures.protein.Protein;

/**
 * Abstract implementation for attribute values given by the distribution of the groups
 * along a protein sequence.
 * For each group five features are computed: the position (as fraction of the sequence length)
 * of the first occurrence of the group, and the positions at which 25%, 50%, 75% and 100%
 * of the group's occurrences have been reached.
 */
public abstract class AbstractGroupDistributionAssigner extends AbstractGroupAssigner {
    /**
     * One label per feature slot; its length sets the slot count and must match cases 0 to 4
     * below.
     */
    protected String[] distributionDescription;

    /**
     * Runs before the subclass constructor, which must then assign group.
     */
    protected AbstractGroupDistributionAssigner() {
        distributionDescription = new String[]{"first_", "0.25_", "0.50_", "0.75_", "1_"};
        type = "Distribution_";
    }

    /**
     * Returns five values per group, group by group, in the order getAttributeDefinition names
     * them. A slot that is never reached stays 0, so an empty sequence or an absent group gives
     * zeros.
     */
    protected double[] attributes(Protein protein) {
        int groupCount[] = new int[group.getGroups().length];
        int groupIndex;
        // The first pass counts each group so the quartile ratios below are known. Negative
        // indices are skipped in both passes.
        for (int i = 0; i < protein.length(); i++) {
            groupIndex = getGroupIndex(protein, i);
            if (groupIndex >= 0) {
                groupCount[groupIndex]++;
            }
        }
        int foundCount[] = new int[groupCount.length];
        double distribution[][] = new double[groupCount.length][distributionDescription.length];
        int position[] = new int[groupCount.length];
        boolean valid;
        for (int i = 0; i < protein.length(); i++) {
            groupIndex = getGroupIndex(protein, i);
            if (groupIndex >= 0) {
                foundCount[groupIndex]++;
                // position holds the next slot to fill, and one occurrence fills every slot whose
                // threshold it reaches, so a group occurring once fills all five. groupCount is
                // at least 1 here, so the division never divides by zero.
                do {
                    valid = false;
                    switch (position[groupIndex]) {
                        case 0:
                            valid = foundCount[groupIndex] == 1;
                            break;
                        case 1:
                            valid = (foundCount[groupIndex] * 1d / groupCount[groupIndex]) >= 0.25;
                            break;
                        case 2:
                            valid = (foundCount[groupIndex] * 1d / groupCount[groupIndex]) >= 0.5;
                            break;
                        case 3:
                            valid = (foundCount[groupIndex] * 1d / groupCount[groupIndex]) >= 0.75;
                            break;
                        case 4:
                            valid = (foundCount[groupIndex] == groupCount[groupIndex]);
                    }
                    if (valid) {
                        // 1-based fraction. For length 10 with the group at indices 1,3,5,7,9 this
                        // gives 0.2, 0.4, 0.6, 0.8 and 1.0.
                        distribution[groupIndex][position[groupIndex]] = (1d + i) / protein.length();
                        position[groupIndex]++;
                    }
                } while (valid);


            }
        }
        double attributes[] = new double[distributionDescription.length * groupCount.length];
        int pos = 0;
        for (int i = 0; i < groupCount.length; i++) {
            for (int j = 0; j < distributionDescription.length; j++) {
                attributes[pos++] = distribution[i][j];
            }
        }
        return attributes;
    }

    @Override
    public String getAttributeDefinition() {
        // Emits ARFF lines such as "@attribute Hydrophobicity_Distribution_0.25_Neutral real".
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < group.getGroups().length; i++) {
            for (int j = 0; j < distributionDescription.length; j++) {
                buffer.append(ATTRIBUTE_MARK);
                buffer.append(' ');
                buffer.append(group.getAttributeNamePrefix());
               buffer.append(type);
                buffer.append(distributionDescription[j]);
                buffer.append(group.getGroups()[i]);
                buffer.append(" real\n");
            }
        }
        return buffer.toString();
    }
}
