/*
 * Loads the hydrophobicity rows through DingAttribute during construction.
 */
package de.elrinia.proteinfeatures.attributeAssigner.dingAttributes;

public class DingHydrophobicity extends DingAttribute {

    public DingHydrophobicity() {
        this.attributeName = "hydrophobicity";
        init();
    }

}
