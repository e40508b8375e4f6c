/*
 * Loads the polarizability rows through DingAttribute during construction.
 */
package de.elrinia.proteinfeatures.attributeAssigner.dingAttributes;

public class DingPolarizability extends DingAttribute {

    public DingPolarizability() {
        this.attributeName = "polarizability";
        init();
    }

}
