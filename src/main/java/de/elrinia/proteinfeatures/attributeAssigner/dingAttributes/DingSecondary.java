/*
 * Loads the secondary rows through DingAttribute during construction.
 */
package de.elrinia.proteinfeatures.attributeAssigner.dingAttributes;

public class DingSecondary extends DingAttribute {
    
    public DingSecondary() {
        this.attributeName = "secondary";
        init();
    }

}
