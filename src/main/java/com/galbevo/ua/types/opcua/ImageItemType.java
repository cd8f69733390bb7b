package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.core.AxisInformation;

/**
 * ImageItem is an array item representing an image.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12047")
public interface ImageItemType extends ArrayItemType {
    /**
     * The two axis properties together describe the 2D image data set. Each is a single
     * AxisInformation, unlike NDimensionArrayItemType, which keeps an array with one entry per
     * axis.
     */
    public static final String X_AXIS_DEFINITION = "XAxisDefinition";
    /**
     * This property is mandatory, like the x-axis one, so an instance needs both.
     */
    public static final String Y_AXIS_DEFINITION = "YAxisDefinition";

    /**
     * The Node responsible for reflecting and setting the value of the
     * "XAxisDefinition" elementary Property.
     */
    @Mandatory
    UaProperty getXAxisDefinitionNode();

    /**
     * The x-axis definition for the 2D image data set.
     */
    @Mandatory
    AxisInformation getXAxisDefinition();

    /**
     * The x-axis definition for the 2D image data set.
     */
    @Mandatory
    void setXAxisDefinition(AxisInformation value) throws StatusException;

    /**
     * The Node responsible for reflecting and setting the value of the
     * "YAxisDefinition" elementary Property.
     */
    @Mandatory
    UaProperty getYAxisDefinitionNode();

    /**
     * The y-axis definition for the 2D image data set.
     */
    @Mandatory
    AxisInformation getYAxisDefinition();

    /**
     * The y-axis definition for the 2D image data set.
     */
    @Mandatory
    void setYAxisDefinition(AxisInformation value) throws StatusException;
}
