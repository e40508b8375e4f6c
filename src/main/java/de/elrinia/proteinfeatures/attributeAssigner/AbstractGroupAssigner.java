package de.elrinia.proteinfeatures.attributeAssigner;

import de.elrinia.proteinfeatures.groups.Group;
import de.elrinia.proteinfeatures.groups.SS;
import de.elrinia.proteinfeatures.protein.Protein;

/**
 * Abstract super class of all assigners working with a {@link Group} like secondary 
 * structure, amino acids, polarizability...
 * 
 */
public abstract class AbstractGroupAssigner extends AbstractArffRealAttributeAssigner {
        
    /**
     * Group this assigner is working with
     */
    protected Group group;
    
    /**
     * String representing the type of the attribute
     */
    protected String type;
    
    /**
     * Returns the group index for the given protein at the given position
     * 
     * @param astral protein to use
     * @param position position in the primary structure of the protein
     * 
     * @return the index for the given proteins position
     */
    protected int getGroupIndex(Protein astral, int position) {
        // SS groups are looked up in the secondary-structure string, every other group in the
        // amino acid sequence, at the same position.
        if(group instanceof SS) {
            return group.mapping(astral.getSS()[position]);
        }
        return group.mapping(astral.getAS()[position]);
    }
    
    public String getAttributeDefinition() {
        StringBuffer ret = new StringBuffer();
        char sep = ' ';
        // One real attribute per group element, named prefix + type + element; this order must
        // match the order of values returned by attributes.
        for(int i = 0; i < group.getGroups().length; i++) {
            ret.append(ATTRIBUTE_MARK);
            ret.append(sep);
            ret.append(group.getAttributeNamePrefix());
            ret.append(type);
            ret.append(group.getGroups()[i]);
            ret.append(' ');
            ret.append("real");
            ret.append('\n');
        }
        return ret.toString();
    }
}
