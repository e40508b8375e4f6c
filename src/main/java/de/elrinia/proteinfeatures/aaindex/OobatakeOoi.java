/*
 * Supplies a fixed numeric value for each of the twenty uppercase one-letter amino acid codes
 * through the AAIndex interface, so assigners can turn a sequence into numbers.
 */
package de.elrinia.proteinfeatures.aaindex;

public class OobatakeOoi implements AAIndex {

    /**
     * {@inheritDoc}
     */
    public double aaIndexFor(char c) {
        // Matching is case-sensitive, so lowercase letters and any other character fall to the
        // default 0.0. In a product sum such as the autocorrelation, that zeroes every term they
        // enter.
        switch(c) {
            case 'A': return -9.475;
            case 'R': return -16.225;
            case 'N': return -12.480;
            case 'D': return -12.144;
            case 'C': return -12.210;
            case 'Q': return -13.689;
            case 'E': return -13.815;
            case 'G': return -7.592;
            case 'H': return -17.550;
            case 'I': return -15.608;
            case 'L': return -15.728;
            case 'K': return -12.366;
            case 'M': return -15.704;
            case 'F': return -20.504;
            case 'P': return -11.893;
            case 'S': return -10.518;
            case 'T': return -12.369;
            case 'W': return -26.166;
            case 'Y': return -20.232;
            case 'V': return -13.867;
            default:  return 0.0;
        }
    }

    /**
     * {@inheritDoc}
     */
    public String getAAIndexName() {
        // AutoCorrelationFunction prefixes its attribute names with this string, so changing it
        // renames the emitted attributes.
        return "OobatakeOoi";
    }

}
