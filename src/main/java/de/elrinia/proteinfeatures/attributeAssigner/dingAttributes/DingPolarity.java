/*
 * Loads the polarity rows through DingAttribute during construction.
 */
package de.elrinia.proteinfeatures.attributeAssigner.dingAttributes;

public class DingPolarity extends DingAttribute {

    public DingPolarity() {
        this.attributeName = "polarity";
        init();
    }
}
