/*
 * Base for exclusive limit alarm nodes. It exposes the mandatory ActiveState two-state child and
 * the LimitState state-machine child, both found as components by browse name in the standard
 * namespace. afterCreate runs the parent's setup first, then the creation hook of ActiveState,
 * then that of LimitState. Reading ActiveState yields null when the child is missing, whereas
 * writing it throws an unchecked exception.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.ExclusiveLimitAlarmType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class ExclusiveLimitAlarmTypeNodeBase extends LimitAlarmTypeNode implements ExclusiveLimitAlarmType {

	protected ExclusiveLimitAlarmTypeNodeBase(com.galbevo.ua.server.NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		// The parent's setup must come first, so the inherited structure exists before these two
		// children run their own hooks.
		super.afterCreate();

		// Mandatory fields

		callAfterCreateIfExists(getActiveStateNode());
		callAfterCreateIfExists(getLimitStateNode());

	}

	// Modelling rule: Mandatory
	@Override
	@Mandatory
	public TwoStateVariableTypeNode getActiveStateNode() {
		// The component is cast to TwoStateVariableTypeNode, so another component class under this
		// name throws ClassCastException.
		return (TwoStateVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "ActiveState"));
	}

	// Modelling rule: Mandatory
	@Override
	@Mandatory
	public LocalizedText getActiveState() {
		UaVariable n;
		// A missing ActiveState child gives null here rather than an exception.
		if ((n = getActiveStateNode()) == null)
			return null;
		return (LocalizedText) n.getValue().getValue().getValue();
	}

	// Modelling rule: Mandatory
	@Override
	@Mandatory
	public void setActiveState(LocalizedText value) {
		UaVariable n;
		if ((n = getActiveStateNode()) == null) {
			throw new RuntimeException("Setting ActiveState failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			n.setValue(value);
		}
		catch (StatusException e) {
			// The checked StatusException from the write is rethrown unchecked with the original
			// kept as cause.
			throw new RuntimeException("Setting ActiveState failed unexpectedly", e);
		}
	}

	// Modelling rule: Mandatory
	@Override
	@Mandatory
	public ExclusiveLimitStateMachineTypeNode getLimitStateNode() {
		// LimitState has no typed value accessor in this class. Callers work with the returned
		// state-machine node directly.
		return (ExclusiveLimitStateMachineTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "LimitState"));
	}


}
