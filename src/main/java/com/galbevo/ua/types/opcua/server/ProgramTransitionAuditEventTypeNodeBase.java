/*
 * Adds one child to the audit update-state event node: the Transition variable, looked up by
 * browse name in the standard namespace on each access. afterCreate passes the creation callback
 * to that child after the base has run. The getter returns null when the child is missing, while
 * the setter throws.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.ProgramTransitionAuditEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A ProgramTransitionAuditEventTypeNodeBase.
 */
public abstract class ProgramTransitionAuditEventTypeNodeBase extends AuditUpdateStateEventTypeNode implements ProgramTransitionAuditEventType {

	protected ProgramTransitionAuditEventTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	public void afterCreate() {
		super.afterCreate();
		callAfterCreateIfExists(getTransitionNode());
	}

	@Mandatory
	public FiniteTransitionVariableTypeNode getTransitionNode() {
		String _browseName = "Transition";
		String _namespaceUri = "http://opcfoundation.org/UA/";
		return (FiniteTransitionVariableTypeNode) getComponent(getQualifiedName(_namespaceUri, _browseName));
	}

	/**
	 * Reads the value through the child node and casts it to LocalizedText; a missing child gives
	 * null rather than an exception.
	 */
	@Mandatory
	public LocalizedText getTransition() {
		LocalizedText _value;
		UaVariable _node = getTransitionNode();
		if (_node == null) {
			_value = null;
		} else {
			_value = (LocalizedText) _node.getValue().getValue().getValue();
		}
		return _value;
	}

	@Mandatory
	public void setTransition(LocalizedText transition) {
		UaVariable _node = getTransitionNode();
		if (_node == null) {
			throw new RuntimeException("Setting Transition failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			_node.setValue(transition);
		} catch (StatusException e) {
			throw new RuntimeException("Setting Transition failed unexpectedly", e);
		}
	}
}
