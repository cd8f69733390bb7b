/*
 * Adds the mandatory XAxisDefinition property to an array item node built on ArrayItemTypeNode.
 * The node getter finds the child by qualified name in the standard OPC UA namespace, and the
 * value getter and setter both go through it on every call, so nothing is cached. A missing child
 * makes both the read and the write throw, and a StatusException from the write is rethrown
 * unchecked with its cause.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.XYArrayItemType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.AxisInformation;

public abstract class XYArrayItemTypeNodeBase extends ArrayItemTypeNode implements
		XYArrayItemType {

	protected XYArrayItemTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		super.afterCreate();
	}

	/**
	 * Get the XAxisDefinition-node (Property).
	 */
	@Override
	@Mandatory
	public UaProperty getXAxisDefinitionNode() {
		final QualifiedName qname = getQualifiedName("http://opcfoundation.org/UA/",
				"XAxisDefinition");
		return getProperty(qname);
	}

	/**
	 * Get the XAxisDefinition-value (Property).
	 */
	@Override
	@Mandatory
	public AxisInformation getXAxisDefinition() {
		final UaVariable n = getXAxisDefinitionNode();
		if (n == null) {
			// A missing mandatory child means incomplete construction, so no null is returned.
			throw new RuntimeException("Mandatory node XAxisDefinition does not exist");
		}
		// The raw value is cast to AxisInformation; a value of another type raises
		// ClassCastException.
		return (AxisInformation) n.getValue().getValue().getValue();
	}

	/**
	 * Set the XAxisDefinition-value (Property).
	 */
	@Override
	@Mandatory
	public void setXAxisDefinition(AxisInformation value) {
		final UaVariable n = getXAxisDefinitionNode();
		if (n == null) {
			throw new RuntimeException(
					"Setting XAxisDefinition failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			n.setValue(value);
		} catch (final StatusException e) {
			throw new RuntimeException("Setting XAxisDefinition failed unexpectedly", e);
		}
	}

}
