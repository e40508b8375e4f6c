/*
 * Loads precomputed per-protein values from whitespace-separated text files, one for each postfix,
 * into a map keyed by each line's last column, and later serves a protein's row by its id. A
 * subclass sets attributeName, and optionally includeLength, then calls init from its constructor;
 * attributes only works after that. For a duplicate id, the row from the later file replaces the
 * earlier one.
 */
package de.elrinia.proteinfeatures.attributeAssigner.dingAttributes;

import de.elrinia.proteinfeatures.attributeAssigner.AbstractArffRealAttributeAssigner;
import de.elrinia.proteinfeatures.protein.Protein;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class DingAttribute extends AbstractArffRealAttributeAssigner {

    protected String uri = "dingData/raw/";
    
    protected String[] postfix = new String[] { ".605", ".test" };
    
    protected String attributeName;
    
    protected boolean includeLength = false;
    
    protected final Map ID2ATTRIBUTES = new HashMap();
    
    protected void init() {
        // attributeName is part of each file name, so nothing can be read without it.
        if(attributeName == null) throw new IllegalStateException("field \"attributeName\" has not been initialized");
        // number of trailing columns not read as values; the last column is the id
        int diff = includeLength ? 1 : 2;
        for(int i = 0; i < postfix.length; i++) {
            try {
                // The path is plain concatenation, e.g. "dingData/raw/" + "polarity" + ".605".
                BufferedReader br = new BufferedReader(new FileReader(new File(new StringBuffer().append(uri)
                                                                                                        .append(attributeName)
                                                                                                        .append(postfix[i])
                                                                                                        .toString())));
                String line;
                while((line = br.readLine()) != null) {
                    String[] attrs = WHITESPACE.split(line.trim());
                    // For the line "0.1 0.2 5 d1abc", diff 2 keeps {0.1, 0.2} and diff 1 keeps
                    // {0.1, 0.2, 5}.
                    double[] d = new double[attrs.length - diff];
                    for(int j = 0; j < attrs.length - diff; j++) {
                        d[j] = Double.parseDouble(attrs[j]);
                    }
                    ID2ATTRIBUTES.put(attrs[attrs.length - 1], d);
                }
                br.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    protected double[] attributes(Protein astral) {
        StringBuffer id = new StringBuffer(astral.getAstralID());
        
        // strip trailing underscores from the id
        while(id.charAt(id.length() - 1) == '_') {
            id.deleteCharAt(id.length() - 1);
        }
        
        // As a fallback the last underscore is removed, so "d1abc_a" becomes "d1abca". idx > 0
        // leaves a leading underscore in place.
        if(ID2ATTRIBUTES.get(id.toString()) == null) {
            int idx = id.lastIndexOf("_");
            if(idx > 0 && idx < id.length()) id.deleteCharAt(idx);
        }
                
        // Returns the array stored in the map itself, so every caller for that id shares the same
        // instance.
        double[] ret = (double[]) ID2ATTRIBUTES.get(id.toString());
        if(ret == null)
            throw new IllegalArgumentException(new StringBuffer().append("undeclared id: \"")
                                                                     .append(id.toString())
                                                                     .append("\"")
                                                                     .toString());
        return ret;
    }

    public String getAttributeDefinition() {
        StringBuffer ret = new StringBuffer();
        // Declares attributeName1 through attributeName21, then a length attribute when
        // includeLength is set.
        for (int i = 1; i <= 21; i++) {
            ret.append(ATTRIBUTE_MARK + ' ' + attributeName + i + ' ' + "real" + '\n');
        }
        if(includeLength) ret.append(ATTRIBUTE_MARK + " length " + "real" + " \n");
        return ret.toString();
    }

}
