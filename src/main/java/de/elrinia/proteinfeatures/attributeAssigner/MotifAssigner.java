/*
 * Reads a properties file that maps protein ids to comma-separated motif numbers, plus a "maximum"
 * key, and turns each protein's list into a count vector of that length. init must run first,
 * since max stays 0 until it does.
 */
package de.elrinia.proteinfeatures.attributeAssigner;

import de.elrinia.proteinfeatures.protein.Protein;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;
import java.util.regex.Pattern;

public class MotifAssigner extends AbstractArffRealAttributeAssigner {

    public static String MAXIMUM = "maximum";
    
    private Properties mapping = new Properties();
    
    private Pattern motifSeparator = Pattern.compile(",");
    
    private int max = 0;
    
    public void init(File file) {
        try (FileInputStream in = new FileInputStream(file)) {
            // Load errors are only printed. Execution reaches parseInt anyway, which throws
            // NumberFormatException if the maximum key is absent.
            mapping.load(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        max = Integer.parseInt(mapping.getProperty(MAXIMUM));
    }
    
    protected double[] attributes(Protein astral) {
        // Motif numbers are 1-based and repeats add up: "3,3,7" gives ret[2]=2 and ret[6]=1. A
        // number above max, or below 1, is out of bounds.
        String[] motifs = motifSeparator.split(mapping.getProperty(astral.getAstralID()));
        double[] ret = new double[max];
        for(int i = 0; i < motifs.length; i++) {
            // Skips empty fields such as the middle one in "3,,7".
            if(motifs[i] == null || motifs[i].length() <= 0) continue;
            ret[Integer.parseInt(motifs[i]) - 1]++;
        }
        return ret;
    }
    
    public String getAttributeDefinition() {
        StringBuffer ret = new StringBuffer();
        char sep = ' ';
        for (int i = 0; i < max; i++) {
            ret.append(ATTRIBUTE_MARK);
            ret.append(sep);
            ret.append("motif_");
            ret.append(i + 1);
            ret.append(' ');
            ret.append("real");
            ret.append('\n');
        }
        return ret.toString();
    }
}
