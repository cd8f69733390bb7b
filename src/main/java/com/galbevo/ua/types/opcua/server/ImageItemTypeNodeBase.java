package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.ImageItemType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.AxisInformation;

/**
 * Class representing Nodes with type ImageItemType.
 */
public abstract class ImageItemTypeNodeBase extends ArrayItemTypeNode implements ImageItemType {

    protected ImageItemTypeNodeBase(
        final NodeManagerUaNode nodeManager,
        final NodeId nodeId,
        final QualifiedName browseName,
        final LocalizedText displayName) {
        super(nodeManager, nodeId, browseName, displayName);
    }

    /**
     * Only delegates, because the axis definition properties need no after-create step.
     */
    @Override
    public void afterCreate() {
        super.afterCreate();
    }

    /**
     * XAxisDefinition - The X Axis definition of an image.
     *
     * @see #getXAxisDefinition()
     * @see #setXAxisDefinition(AxisInformation)
     * @return the XAxisDefinition node, or null if it does not exist
     */
    @Override
    @Mandatory
    public UaProperty getXAxisDefinitionNode() {
        // Looked up by browse name in the standard namespace; returns null if the instance has no
        // XAxisDefinition property.
        final QualifiedName browseName = this.getQualifiedName("http://opcfoundation.org/UA/", "XAxisDefinition");
        return this.getProperty(browseName);
    }

    /**
     * Get the value of the XAxisDefinition property.
     *
     * @see #getXAxisDefinitionNode()
     * @see #setXAxisDefinition(AxisInformation)
     * @return value of the property
     * @throws RuntimeException if the node does not exist
     */
    @Override
    @Mandatory
    public AxisInformation getXAxisDefinition() {
        final UaVariable node = getXAxisDefinitionNode();
        if (node == null) {
            throw new RuntimeException("Mandatory node XAxisDefinition does not exist");
        }

        // Unwraps the data value and then the variant to reach the stored structure.
        final Object value = node.getValue().getValue().getValue();
        // The value must be an AxisInformation structure. Any other type throws
        // ClassCastException, and an unset value returns null.
        return (AxisInformation) value;
    }

    /**
     * Set the value of the XAxisDefinition property.
     *
     * @see #getXAxisDefinitionNode()
     * @see #getXAxisDefinition()
     * @throws RuntimeException if the node does not exist or setting the value fails
     */
    @Override
    @Mandatory
    public void setXAxisDefinition(final AxisInformation value) {
        final UaVariable node = getXAxisDefinitionNode();
        if (node == null) {
            throw new RuntimeException("Setting XAxisDefinition failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        }
        try {
            // The structure is passed on as given, and none of its fields are checked here. A
            // StatusException becomes an unchecked RuntimeException below.
            node.setValue(value);
        } catch (final StatusException e) {
            throw new RuntimeException("Setting XAxisDefinition failed unexpectedly", e);
        }
    }

    /**
     * YAxisDefinition - The Y Axis definition of an image.
     *
     * @see #getYAxisDefinition()
     * @see #setYAxisDefinition(AxisInformation)
     * @return the YAxisDefinition node, or null if it does not exist
     */
    @Override
    @Mandatory
    public UaProperty getYAxisDefinitionNode() {
        // Same lookup and null rules as XAxisDefinition.
        final QualifiedName browseName = this.getQualifiedName("http://opcfoundation.org/UA/", "YAxisDefinition");
        return this.getProperty(browseName);
    }

    /**
     * Get the value of the YAxisDefinition property.
     *
     * @see #getYAxisDefinitionNode()
     * @see #setYAxisDefinition(AxisInformation)
     * @return value of the property
     * @throws RuntimeException if the node does not exist
     */
    @Override
    @Mandatory
    public AxisInformation getYAxisDefinition() {
        final UaVariable node = getYAxisDefinitionNode();
        if (node == null) {
            throw new RuntimeException("Mandatory node YAxisDefinition does not exist");
        }

        final Object value = node.getValue().getValue().getValue();
        // Same cast rule as the X axis getter.
        return (AxisInformation) value;
    }

    /**
     * Set the value of the YAxisDefinition property.
     *
     * @see #getYAxisDefinitionNode()
     * @see #getYAxisDefinition()
     * @throws RuntimeException if the node does not exist or setting the value fails
     */
    @Override
    @Mandatory
    public void setYAxisDefinition(final AxisInformation value) {
        final UaVariable node = getYAxisDefinitionNode();
        if (node == null) {
            throw new RuntimeException("Setting YAxisDefinition failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        }
        try {
            // Same write rules as the X axis setter; the two axes are stored in separate nodes.
            node.setValue(value);
        } catch (final StatusException e) {
            throw new RuntimeException("Setting YAxisDefinition failed unexpectedly", e);
        }
    }
}
