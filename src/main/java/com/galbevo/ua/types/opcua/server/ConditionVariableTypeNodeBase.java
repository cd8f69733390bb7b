/*
 * Gives a condition variable node typed access to its mandatory SourceTimestamp property. The
 * getter and setter look the property up by browse name in the standard namespace on each call. A
 * missing property makes both throw an unchecked exception, and a StatusException from writing is
 * rethrown unchecked with its cause kept.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.ConditionVariableType;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class ConditionVariableTypeNodeBase extends
		BaseDataVariableTypeNode implements
		ConditionVariableType {

	protected ConditionVariableTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		// Adds no steps beyond the parent's creation hook, since this type has no variable
		// components to initialise.
		super.afterCreate();
	}

	/**
	 * When the last change in the associated Condition occured.
	 */
	@Override
	@Mandatory
	public UaProperty getSourceTimestampNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "SourceTimestamp"));
	}

	// **** Simple Getters and Setters for Property values **** //

	@Override // SourceTimestamp
	@Mandatory
	public DateTime getSourceTimestamp() {
		UaVariable node;
		if ((node = getSourceTimestampNode()) == null)
			throw new RuntimeException("Mandatory node SourceTimestamp does not exist");
		// Casts the raw value to the stack's DateTime; a stored value of another type raises
		// ClassCastException.
		return (DateTime) node.getValue().getValue().getValue();
	}

	@Override // SourceTimestamp
	@Mandatory
	public void setSourceTimestamp(DateTime value) {
		UaVariable node;
		if ((node = getSourceTimestampNode()) == null)
			throw new RuntimeException("Setting SourceTimestamp failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting SourceTimestamp failed unexpectedly", e);
		}
	}

}
