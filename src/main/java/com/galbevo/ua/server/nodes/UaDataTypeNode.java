package com.galbevo.ua.server.nodes;

import com.galbevo.ua.nodes.UaDataType;
import com.galbevo.ua.server.NodeManagerUaNode;

import java.util.Locale;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.DataTypeAttributes;
import org.opcfoundation.ua.core.NodeAttributes;
import org.opcfoundation.ua.core.NodeClass;

/**
 * Node of class DataType. Its only attribute beyond the base type attributes is IsAbstract.
 */
public class UaDataTypeNode extends UaTypeNode implements UaDataType {

    /**
     * @param nodeManager
     *            The node manager for this node.
     * @param nodeId
     *            The NodeId.
     * @param browseName
     *            The name of the node
     * @param displayName
     *            The display name of the node
     */
    public UaDataTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
            QualifiedName browseName, LocalizedText displayName) {
        super(nodeManager, nodeId, browseName, displayName);
    }

    /**
     * @param nodeManager
     *            the node manager for this node
     * @param nodeId
     *            node id for the new node
     * @param name
     *            name of the node
     * @param locale 
     *            the default locale for setting the DisplayName of the node
     */
    public UaDataTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
            String name, Locale locale) {
        super(nodeManager, nodeId, name, locale);
    }

    @Override
    public NodeAttributes getAttributes() {
        // A fresh DataTypeAttributes is filled with the base attributes plus IsAbstract.
        return getAttributes(new DataTypeAttributes());
    }

    @Override
    public final NodeClass getNodeClass() {
        return NodeClass.DataType;
    }
    
    @Override
    public void setAttributes(NodeAttributes attributes) {
        // The argument must be a DataTypeAttributes, or the cast fails before any attribute is
        // applied. IsAbstract is set before the base attributes.
        setIsAbstract(((DataTypeAttributes) attributes).getIsAbstract());
        super.setAttributes(attributes);
    }

    /**
     * Fills and returns the given instance, so subclasses can pass their own attributes object.
     */
    protected DataTypeAttributes getAttributes(DataTypeAttributes attributes) {
        super.getAttributes(attributes);
        attributes.setIsAbstract(getIsAbstract());
        return attributes;
    }
}
