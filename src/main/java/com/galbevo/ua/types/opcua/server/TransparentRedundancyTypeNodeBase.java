/*
 * Exposes the CurrentServerId and RedundantServerArray properties of this node as typed Java
 * getters and setters, on top of the server-redundancy node it extends. Each accessor pair first
 * finds its property child by qualified name in the base OPC UA namespace. A getter then unwraps
 * the stored value through the data value, the variant and the raw object, and casts it. A setter
 * writes the new value instead. A missing child raises a RuntimeException in both directions, and
 * a StatusException from a write is rethrown wrapped, so callers never handle checked exceptions.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.TransparentRedundancyType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.RedundantServerDataType;

/**
 * TransparentRedundancyType Node generated from the OPC UA NodeSet.
 */
public abstract class TransparentRedundancyTypeNodeBase extends
		com.galbevo.ua.types.opcua.server.ServerRedundancyTypeNode implements
		TransparentRedundancyType {

	protected TransparentRedundancyTypeNodeBase(
			NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.TransparentRedundancyType#afterCreate()
	 */
	@Override
	public void afterCreate() {
		// Adds no set-up of its own, so the initialisation of the inherited children happens
		// entirely in the parent's afterCreate.
		super.afterCreate();
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.TransparentRedundancyType#getCurrentServerIdNode()
	 */
    @Override
	@Mandatory
	public UaProperty getCurrentServerIdNode() {
    // Returns null when the node was built without this child; both accessors below check for that
    // before using it.
    UaProperty node = getProperty(getQualifiedName("http://opcfoundation.org/UA/", "CurrentServerId"));
    return node;
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.TransparentRedundancyType#getCurrentServerId()
	 */
    @Override
	@Mandatory
	public String getCurrentServerId() {
		final UaVariable n = getCurrentServerIdNode();
		if (n == null) {
			throw new RuntimeException("Mandatory node CurrentServerId does not exist");
		}
		// If the variant holds a value of another type, the cast raises ClassCastException; if the
		// variant is empty, the getter returns null.
		return (String)n.getValue().getValue().getValue();
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.TransparentRedundancyType#setCurrentServerId(java.lang.String)
	 */
    @Override
	@Mandatory
	public void setCurrentServerId(String value) {
		final UaVariable n = getCurrentServerIdNode();
		if (n == null) {
			throw new RuntimeException("Setting CurrentServerId failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			// setValue reports failure with the checked StatusException, which is wrapped below so
			// the interface setter keeps an unchecked signature.
			n.setValue(value);
		}
		catch (StatusException e) {
			throw new RuntimeException("Setting CurrentServerId failed unexpectedly", e);
		}
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.TransparentRedundancyType#getRedundantServerArrayNode()
	 */
    @Override
	@Mandatory
	public UaProperty getRedundantServerArrayNode() {
    UaProperty node = getProperty(getQualifiedName("http://opcfoundation.org/UA/", "RedundantServerArray"));
    return node;
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.TransparentRedundancyType#getRedundantServerArray()
	 */
    @Override
	@Mandatory
	public org.opcfoundation.ua.core.RedundantServerDataType[] getRedundantServerArray() {
		final UaVariable n = getRedundantServerArrayNode();
		if (n == null) {
			throw new RuntimeException("Mandatory node RedundantServerArray does not exist");
		}
		// The variant must hold a RedundantServerDataType array; if it holds a single structure or
		// another array type, the cast fails.
		return (org.opcfoundation.ua.core.RedundantServerDataType[])n.getValue().getValue().getValue();
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.TransparentRedundancyType#setRedundantServerArray(org.opcfoundation.ua.core.RedundantServerDataType[])
	 */
    @Override
	@Mandatory
	public void setRedundantServerArray(org.opcfoundation.ua.core.RedundantServerDataType[] value) {
		final UaVariable n = getRedundantServerArrayNode();
		// Writing fails the same way as reading when the property child is absent, so the setter
		// cannot create the node on demand.
		if (n == null) {
			throw new RuntimeException("Setting RedundantServerArray failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			n.setValue(value);
		}
		catch (StatusException e) {
			throw new RuntimeException("Setting RedundantServerArray failed unexpectedly", e);
		}
	}

}
