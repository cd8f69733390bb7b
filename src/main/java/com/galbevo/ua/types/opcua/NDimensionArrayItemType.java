package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.core.AxisInformation;

/**
 * NDimensionArrayItem is an array item representing an N-dimensional array.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12068")
public interface NDimensionArrayItemType extends ArrayItemType {
    /**
     * This is a mandatory array with one AxisInformation for each dimension, so its length follows
     * the number of dimensions. For example, a 3D array needs three entries.
     */
    public static final String AXIS_DEFINITION = "AxisDefinition";

    /**
     * The Node responsible for reflecting and setting the value of the
     * "AxisDefinition" elementary Property.
     */
    @Mandatory
    UaProperty getAxisDefinitionNode();

    /**
     * The definition for the different axes of the N-dimensional array.
     */
    @Mandatory
    AxisInformation[] getAxisDefinition();

    /**
     * The definition for the different axes of the N-dimensional array.
     */
    @Mandatory
    void setAxisDefinition(AxisInformation[] value) throws StatusException;
}
