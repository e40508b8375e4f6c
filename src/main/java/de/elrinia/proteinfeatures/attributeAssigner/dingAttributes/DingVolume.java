/*
 * Loads the volume rows through DingAttribute during construction.
 */
package de.elrinia.proteinfeatures.attributeAssigner.dingAttributes;

public class DingVolume extends DingAttribute {

    public DingVolume() {
        this.attributeName = "volume";
        init();
    }
}
