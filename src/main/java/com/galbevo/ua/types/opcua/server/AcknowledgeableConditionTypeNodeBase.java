/*
 * Maps a condition's state variables and methods onto typed accessors and method dispatch. Each
 * node getter looks up a component by qualified name in the standard OPC UA namespace. Each value
 * getter unwraps that node's value down to the raw object, and each setter writes through it and
 * turns a StatusException into a RuntimeException. callMethod routes calls on the Acknowledge and
 * Confirm method nodes to the abstract onAcknowledge and onConfirm hooks, and passes any other id
 * up to ConditionTypeNode. The public acknowledge and confirm methods reach the same hooks with
 * the internal operation context, so server code and clients share one path.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.server.ServiceContext;
import com.galbevo.ua.types.opcua.AcknowledgeableConditionType;

import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.Variant;

public abstract class AcknowledgeableConditionTypeNodeBase extends
		ConditionTypeNode implements AcknowledgeableConditionType {

	protected AcknowledgeableConditionTypeNodeBase(
			NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		// The parent's setup runs first, then the after-create hook of each of the three state
		// variables; ConfirmedState is optional and may be missing here.
		super.afterCreate();
		callAfterCreateIfExists(getEnabledStateNode());
		callAfterCreateIfExists(getAckedStateNode());
		callAfterCreateIfExists(getConfirmedStateNode());
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.AcknowledgeableConditionType#getEnabledStateNode()
	 */
	@Override
	@Mandatory
	public TwoStateVariableTypeNode getEnabledStateNode() {
		// The component is looked up again on every call, with no caching, and is cast to
		// TwoStateVariableTypeNode; a component of another node class under this name throws
		// ClassCastException.
		return (TwoStateVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "EnabledState"));
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.AcknowledgeableConditionType#getEnabledState()
	 */
	@Override
	@Mandatory
	public LocalizedText getEnabledState() {
		UaVariable n = getEnabledStateNode();
		// A missing node yields null rather than an exception; the value is cast to LocalizedText,
		// the display text of the two-state variable.
		if (n==null) return null;
		return (LocalizedText)n.getValue().getValue().getValue();
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.AcknowledgeableConditionType#setEnabledState(org.opcfoundation.ua.builtintypes.LocalizedText)
	 */
	@Override
	@Mandatory
	public void setEnabledState(LocalizedText value) {
		UaVariable n = getEnabledStateNode();
		// A missing node is a programming error here, so it throws unchecked. A failed write is
		// rethrown unchecked with the StatusException kept as its cause, so callers see no checked
		// exception.
		if (n == null)
			throw new RuntimeException(
					"Setting EnabledState failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException(
					"Setting EnabledState failed unexpectedly", e);
		}
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.AcknowledgeableConditionType#getAckedStateNode()
	 */
	@Override
	@Mandatory
	public TwoStateVariableTypeNode getAckedStateNode() {
		return (TwoStateVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "AckedState"));
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.AcknowledgeableConditionType#getAckedState()
	 */
	@Override
	@Mandatory
	public LocalizedText getAckedState() {
		UaVariable n = getAckedStateNode();
		if (n==null) return null;
		return (LocalizedText)n.getValue().getValue().getValue();
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.AcknowledgeableConditionType#setAckedState(org.opcfoundation.ua.builtintypes.LocalizedText)
	 */
	@Override
	@Mandatory
	public void setAckedState(LocalizedText value) {
		UaVariable n = getAckedStateNode();
		if (n == null)
			throw new RuntimeException(
					"Setting AckedState failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException(
					"Setting AckedState failed unexpectedly", e);
		}
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.AcknowledgeableConditionType#getConfirmedStateNode()
	 */
	@Override
	@Optional
	public TwoStateVariableTypeNode getConfirmedStateNode() {
		// The annotation is Optional, so this may return null; the value getter then returns null
		// and the setter throws.
		return (TwoStateVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "ConfirmedState"));
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.AcknowledgeableConditionType#getConfirmedState()
	 */
	@Override
	@Optional
	public LocalizedText getConfirmedState() {
		UaVariable n = getConfirmedStateNode();
		if (n==null) return null;
		return (LocalizedText)n.getValue().getValue().getValue();
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.AcknowledgeableConditionType#setConfirmedState(org.opcfoundation.ua.builtintypes.LocalizedText)
	 */
	@Override
	@Optional
	public void setConfirmedState(LocalizedText value) {
		UaVariable n = getConfirmedStateNode();
		if (n == null)
			throw new RuntimeException(
					"Setting ConfirmedState failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException(
					"Setting ConfirmedState failed unexpectedly", e);
		}
	}

	@Override
	public Variant[] callMethod(ServiceContext serviceContext, NodeId objectId,
			Variant[] inputArguments, StatusCode[] inputArgumentResults,
			DiagnosticInfo[] inputArgumentDiag) throws StatusException {
		// Arguments are read by position: index 0 is the event id as a byte array and index 1 is
		// the comment. Fewer than two arguments gives ArrayIndexOutOfBoundsException, and a wrong
		// type gives ClassCastException. The result arrays passed in are not filled, and null is
		// returned once the hook has run.
		if (getComponent(getQualifiedName("http://opcfoundation.org/UA/", "Acknowledge"))
				.getNodeId().equals(objectId)) {
			onAcknowledge(serviceContext, (byte[]) inputArguments[0].getValue(),
					(LocalizedText) inputArguments[1].getValue());
			return null;
		}
		// Confirm is an optional method, so its presence is checked before comparing node ids;
		// when it is absent the call falls through to the parent's dispatch.
		if (getComponent(getQualifiedName("http://opcfoundation.org/UA/", "Confirm")) != null
				&& getComponent(getQualifiedName("http://opcfoundation.org/UA/", "Confirm"))
				.getNodeId().equals(objectId)) {
			onConfirm(serviceContext, (byte[]) inputArguments[0].getValue(),
					(LocalizedText) inputArguments[1].getValue());
			return null;
		}
		// Any other method id is handled by ConditionTypeNode.
		return super.callMethod(serviceContext, objectId, inputArguments,
				inputArgumentResults, inputArgumentDiag);
	}

	/**
	 * An internal entry point that uses INTERNAL_OPERATION_CONTEXT, so it goes through the same
	 * hook, and the same checks, as a client's Acknowledge call.
	 */
	@Override
	public void acknowledge(byte[] eventId, LocalizedText comment) throws StatusException {
		onAcknowledge(ServiceContext.INTERNAL_OPERATION_CONTEXT, eventId, comment);
	}

	/**
	 * Subclasses implement the actual state change; both callMethod and acknowledge delegate here.
	 */
	protected abstract void onAcknowledge(ServiceContext serviceContext, byte[] eventId,
			LocalizedText comment) throws StatusException;

	@Override
	public void confirm(byte[] eventId, LocalizedText comment) throws StatusException {
		onConfirm(ServiceContext.INTERNAL_OPERATION_CONTEXT, eventId, comment);
	}

	protected abstract void onConfirm(ServiceContext serviceContext, byte[] eventId,
			LocalizedText comment) throws StatusException;
}
