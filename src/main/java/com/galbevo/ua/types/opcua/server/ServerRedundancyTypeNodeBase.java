/*
 * Gives typed access to the RedundancySupport property of a server redundancy object. The node
 * getter finds the property by browse name in the standard OPC UA namespace. The value getter and
 * setter both go through it and throw RuntimeException if the property is missing. afterCreate
 * only calls the superclass, because this class forwards the hook to no children.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.server.NodeManagerUaNode;

public abstract class ServerRedundancyTypeNodeBase extends
		com.galbevo.ua.types.opcua.server.BaseObjectTypeNode implements
		com.galbevo.ua.types.opcua.ServerRedundancyType {

	protected ServerRedundancyTypeNodeBase(NodeManagerUaNode nodeManager,
			org.opcfoundation.ua.builtintypes.NodeId nodeId,
			org.opcfoundation.ua.builtintypes.QualifiedName browseName,
			org.opcfoundation.ua.builtintypes.LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		super.afterCreate();
	}

	@Override
	@Mandatory
	public com.galbevo.ua.nodes.UaProperty getRedundancySupportNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
				"RedundancySupport"));
	}

	@Override
	@Mandatory
	public org.opcfoundation.ua.core.RedundancySupport getRedundancySupport() {
		final com.galbevo.ua.nodes.UaVariable _tmp = getRedundancySupportNode();
		if (_tmp == null)
			throw new RuntimeException(
					"Mandatory node RedundancySupport does not exist");
		// The stored value is read as an Integer and mapped to the enum with
		// RedundancySupport.valueOf; a stored value of another type raises ClassCastException.
		return org.opcfoundation.ua.core.RedundancySupport
				.valueOf((java.lang.Integer) _tmp.getValue().getValue()
						.getValue());
	}

	@Override
	@Mandatory
	public void setRedundancySupport(
			org.opcfoundation.ua.core.RedundancySupport value) {
		final com.galbevo.ua.nodes.UaVariable _tmp = getRedundancySupportNode();
		if (_tmp == null)
			throw new RuntimeException(
					"Setting RedundancySupport failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			// A StatusException from the write is rewrapped as a RuntimeException that keeps it as
			// its cause.
			_tmp.setValue(value);
		} catch (final StatusException e) {
			throw new RuntimeException(
					"Setting RedundancySupport failed unexpectedly", e);
		}
	}

}
