/*
 * Adds one mandatory property, TransitionNumber, on top of the state-update audit node it extends.
 * The property is found by browse name in the OPC UA standard namespace on each call. Its value is
 * read and written as an UnsignedInteger, and a missing property or failed write surfaces as a
 * RuntimeException.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditProgramTransitionEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public abstract class AuditProgramTransitionEventTypeNodeBase extends
		AuditUpdateStateEventTypeNode implements AuditProgramTransitionEventType {

	protected AuditProgramTransitionEventTypeNodeBase(
			NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/**
	 * Only runs the superclass's post-creation step.
	 */
	public void afterCreate() {
		super.afterCreate();
	}

	/**
	 * May return null if the node was built without this child. Both accessors check for that
	 * first.
	 */
	@Mandatory
	public UaProperty getTransitionNumberNode() {
		return getProperty(this.getQualifiedName(
				"http://opcfoundation.org/UA/", "TransitionNumber"));
	}

	/**
	 * Unwraps the nested value holders and casts the raw object to UnsignedInteger, so any other
	 * stored type raises ClassCastException.
	 */
	@Mandatory
	public UnsignedInteger getTransitionNumber() {
		UaVariable node = getTransitionNumberNode();
		if (node == null) {
			throw new RuntimeException(
					"Mandatory node TransitionNumber does not exist");
		}
		return (UnsignedInteger) node.getValue().getValue().getValue();
	}

	/**
	 * A StatusException from the write is rethrown unchecked, keeping the cause.
	 */
	@Mandatory
	public void setTransitionNumber(UnsignedInteger value) {
		UaVariable node = getTransitionNumberNode();
		if (node == null) {
			throw new RuntimeException(
					"Setting TransitionNumber failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException(
					"Setting TransitionNumber failed unexpectedly", e);
		}
	}
}
