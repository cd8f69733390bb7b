package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.core.AxisInformation;

/**
 * A type information interface for YArrayItemType.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12029")
public interface YArrayItemType extends ArrayItemType {
    /**
     * This is the same browse name as in XYArrayItemType; this type also carries a mandatory
     * XAxisDefinition holding AxisInformation. The getter may return null when the property is
     * unset or absent.
     */
    static final String X_AXIS_DEFINITION = "XAxisDefinition";

    /**
     * <b>XAxisDefinition</b>
     * The definition of the X axis.
     *
     * @return the component, or null if not found.
     */
    @Mandatory
    UaProperty getXAxisDefinitionNode();

    /**
     * Get the value of the Mandatory <b>XAxisDefinition</b>.
     * A null return value may also indicate that the Mandatory node does not exist.
     * <p>
     * The definition of the X axis.
     *
     * @return the value or null if not set.
     */
    @Mandatory
    AxisInformation getXAxisDefinition();

    /**
     * Set the value of the Mandatory <b>XAxisDefinition</b>.
     * To remove a Mandatory Component (instance declaration), make
     * it non-Mandatory in the information model or ignore Mandatory Children from the type generator.
     * <p>
     * The definition of the X axis.
     *
     * @param xAxisDefinition
     * @throws StatusException if the operation fails.
     */
    @Mandatory
    void setXAxisDefinition(AxisInformation xAxisDefinition) throws StatusException;

}
