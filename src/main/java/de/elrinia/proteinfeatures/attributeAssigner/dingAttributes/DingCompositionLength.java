/*
 * Loads the "composition" rows, keeping the column just before the id, and declares twenty
 * composition attributes plus length to match.
 */
package de.elrinia.proteinfeatures.attributeAssigner.dingAttributes;

public class DingCompositionLength extends DingAttribute {
    
    public DingCompositionLength() {
        this.attributeName = "composition";
        this.includeLength = true;
        init();
    }

    /**
     * The inherited definition would declare 21 numbered attributes plus length. This one declares
     * 20 numbered attributes plus length instead.
     */
    public String getAttributeDefinition() {
        StringBuffer ret = new StringBuffer();
        for(int i = 1; i <= 20; i++) {
            ret.append(ATTRIBUTE_MARK)
               .append(' ')
               .append(attributeName)
               .append(i)
               .append(' ')
               .append("real")
               .append('\n');
        }
        ret.append(ATTRIBUTE_MARK).append(' ').append("length").append(' ').append("real").append('\n');
        return ret.toString();
    }

}
