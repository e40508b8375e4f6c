package de.elrinia.proteinfeatures.attributeAssigner;

import de.elrinia.proteinfeatures.aaindex.AAIndex;
import de.elrinia.proteinfeatures.protein.Protein;

/**
 * Calculates the Autocorrelation function of the given proteins with respect to a given 
 * {@link AAIndex}.
 * 
 */
public class AutoCorrelationFunction extends AbstractArffRealAttributeAssigner implements ArffAttributeAssigner {

    /**
     * AAIndex to use
     */
    private AAIndex aaIndex;

    /**
     * Order of the autocorrelation function
     */
    private int m;

    /**
     * One attribute per lag 1..m, named like "OobatakeOoi_m=2"; m and aaIndex must be set first,
     * and with m left at 0 nothing is produced.
     */
    public String getAttributeDefinition() {
        StringBuffer ret = new StringBuffer();
        char sep = ' ';
        for (int i = 1; i <= m; i++) {
            ret.append(ATTRIBUTE_MARK);
            ret.append(sep);
            ret.append(aaIndex.getAAIndexName());
            ret.append("_m=");
            ret.append(i);
            ret.append(' ');
            ret.append("real");
            ret.append('\n');
        }
        return ret.toString();
    }

    /**
     * Sets the AAIndex of this class.
     * 
     * @param aaIndex AAIndex to use
     */
    public void setAaIndex(AAIndex aaIndex) {
        this.aaIndex = aaIndex;
    }

    /**
     * Sets the order m of this class
     * 
     * @param m the order of the autocorrelation function to calculate
     */
    public void setM(int m) {
        this.m = m;
    }

    protected double[] attributes(Protein astral) {
        double[] ret = new double[m];
        // Mean product of index values for residues i apart: length 5, lag 2 sums 3 pairs and
        // divides by 3. A length equal to the lag gives 0/0, i.e. NaN.
        for (int i = 1; i <= m; i++) {
            double correlation = 0.;
            for (int j = 0; j < astral.length() - i; j++) {
                correlation += aaIndex.aaIndexFor(astral.getAS()[j]) * aaIndex.aaIndexFor(astral.getAS()[j+i]);
            }
            ret[i - 1] = correlation / (astral.length() - i);
        }
        return ret;
    }

}
