/*
 * Counts, for each unordered pair of distinct groups, how often two neighbouring residues fall
 * into that pair, and reports each count as a fraction of the sequence's adjacent position pairs.
 * getAttributeDefinition and attributes walk the pairs in the same i<j order, so the n-th declared
 * attribute lines up with the n-th value. Subclasses supply group, and the constructor fixes type.
 */
package de.elrinia.proteinfeatures.attributeAssigner;

import de.elrinia.proteinfeatures.protein.Protein;

/**
 * Abstract base class of all transition calculators of a {@link Group}.
 * 
 */
public abstract class AbstractGroupTransitionAssigner extends AbstractGroupAssigner {

    protected AbstractGroupTransitionAssigner() {
        this.type = "Transition_";
    }
    
    @Override
    public String getAttributeDefinition() {
        StringBuffer ret = new StringBuffer();
        char sep = ' ';
        // With 3 groups this emits the pairs (0,1), (0,2), (1,2): three attributes, matching
        // size*(size-1)/2 in attributes.
        for(int i = 0; i < group.getGroups().length - 1 ; i++) {
            for(int j = i + 1; j < group.getGroups().length; j++) {
                ret.append(ATTRIBUTE_MARK);
                ret.append(sep);
                ret.append(group.getAttributeNamePrefix());
                ret.append(type);
                ret.append(group.getGroups()[i]);
                ret.append('~');
                ret.append(group.getGroups()[j]);
                ret.append(' ');
                ret.append("real");
                ret.append('\n');
            }
        }
        return ret.toString();
    }

    protected double[] attributes(Protein astral) {
        int size = group.getGroups().length;
        int[] transitions = new int[size * (size - 1) / 2];
        for (int i = 0; i < astral.length() - 1; i++) {
            int idxcurr = 0;
            int current = getGroupIndex(astral, i);
            int next = getGroupIndex(astral, i+1);
            // A negative index marks an unmapped residue. Such steps and same-group steps add
            // nothing, but they still count in the denominator.
            if (current < 0 || next < 0 || current == next) {
                continue;
            }
            // Finds the pair slot by replaying the i<j order, whichever way round the step goes.
            // With size 3, current 2 and next 0 match the pair (0,2) at slot 1.
            for(int j = 0; j < size - 1; j++) {
                for(int k = j + 1; k < size; k++) {
                    if ((current == j && next == k) 
                            || (next == j && current == k)) {
                        transitions[idxcurr]++;
                    }
                    idxcurr++;
                }
            }
        }
        double[] ret = new double[transitions.length];
        for (int i = 0; i < transitions.length; i++) {
            // For a protein of length 1 the loop never runs and each value is 0/0, which gives
            // NaN.
            ret[i] = transitions[i] * 1. / (astral.length() - 1);
        }
        return ret;
    }
}
