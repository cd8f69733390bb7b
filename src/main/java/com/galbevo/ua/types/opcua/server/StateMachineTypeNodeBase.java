package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.StateMachineType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * The state machine represents the various states and phases of objects.
 * <p>
 * NodeClass : ObjectType
 * <p>
 * NodeId : i=2299
 */
public abstract class StateMachineTypeNodeBase extends BaseObjectTypeNode implements StateMachineType {

	/**
	 * @param nodeManager Reference to the node manager.
	 * @param nodeId NodeId of the node,
	 * @param browseName QualifiedName of the node.
	 * @param displayName LocalizedText of the node.
	 */
	protected StateMachineTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/** {@inheritDoc} */
	@Override
	public void afterCreate() {
		super.afterCreate();
		// CurrentState and LastTransition are child nodes that need their own afterCreate. The
		// IfExists form tolerates either being absent, which matters for the optional
		// LastTransition.
		callAfterCreateIfExists(getCurrentStateNode());
		callAfterCreateIfExists(getLastTransitionNode());
	}
	
	/** {@inheritDoc} */
	@Override
	@Mandatory
	public StateVariableTypeNode getCurrentStateNode() {
		// The cast requires the CurrentState component to be a StateVariableTypeNode; a component
		// of another class fails with ClassCastException, while a missing one gives null.
		return (StateVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "CurrentState"));
	}
	
	/** {@inheritDoc} */
	@Override
	@Mandatory
	public LocalizedText getCurrentState() {
		UaVariable n = getCurrentStateNode();
		// Unlike the mandatory UnshelveTime and StateNumber getters, a missing CurrentState yields
		// null rather than an exception.
		if (n == null) {
			return null;
		}
		return (LocalizedText)n.getValue().getValue().getValue();
	}
	
	/** {@inheritDoc} */
	@Override
	@Mandatory
	public void setCurrentState(LocalizedText value) {
		UaVariable n = getCurrentStateNode();
		if (n == null) {
			throw new RuntimeException("Setting CurrentState failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			n.setValue(value);
		} catch (StatusException e) {
			// Not expected to happen
			throw new RuntimeException("Setting CurrentState failed unexpectedly", e);
		}
	}
	
	/** {@inheritDoc} */
	@Override
	@Optional
	public TransitionVariableTypeNode getLastTransitionNode() {
		return (TransitionVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "LastTransition"));
	}
	
	/** {@inheritDoc} */
	@Override
	@Optional
	public LocalizedText getLastTransition() {
		UaVariable n = getLastTransitionNode();
		if (n == null) {
			return null;
		}
		return (LocalizedText)n.getValue().getValue().getValue();
	}
	
	/** {@inheritDoc} */
	@Override
	@Optional
	public void setLastTransition(LocalizedText value) {
		UaVariable n = getLastTransitionNode();
		if (n == null) {
			// Optional nodes exist only if they were created; setting an absent LastTransition
			// throws instead of creating it.
			throw new RuntimeException("Setting LastTransition failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			n.setValue(value);
		} catch (StatusException e) {
			// Not expected to happen
			throw new RuntimeException("Setting LastTransition failed unexpectedly", e);
		}
	}
	
}
