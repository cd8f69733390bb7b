/*
 * Gives a finite state machine node typed access to its CurrentState and LastTransition children.
 * Both are looked up by browse name in the standard namespace on every call, with nothing cached.
 * Each value getter fetches the child through its node getter, returns null when the child is
 * absent, and otherwise unwraps the stored LocalizedText. Each setter uses the same lookup but
 * throws when the child is absent. It also turns the checked StatusException from the write into
 * an unchecked one, so the interface signatures stay free of it.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.FiniteStateMachineType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * The FiniteStateMachineType is the formal definition of a finite state machine instance.
 * <p>
 * NodeClass : ObjectType
 * <p>
 * NodeId : i=2771
 */
public abstract class FiniteStateMachineTypeNodeBase extends StateMachineTypeNode implements FiniteStateMachineType {

	/**
	 * @param nodeManager Reference to the node manager.
	 * @param nodeId NodeId of the node,
	 * @param browseName QualifiedName of the node.
	 * @param displayName LocalizedText of the node.
	 */
	protected FiniteStateMachineTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		// Only forwards to StateMachineTypeNode; no children are created here.
		super(nodeManager, nodeId, browseName, displayName);
	}

	/** {@inheritDoc} */
	@Override
	@Mandatory
	public FiniteStateVariableTypeNode getCurrentStateNode() {
		// The component must be a FiniteStateVariableTypeNode, or the cast throws
		// ClassCastException; a missing one gives null.
		return (FiniteStateVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "CurrentState"));
	}

	/** {@inheritDoc} */
	@Override
	@Mandatory
	public LocalizedText getCurrentState() {
		UaVariable n = getCurrentStateNode();
		// Unlike the setter, an absent CurrentState gives null here, even though the child is
		// marked mandatory.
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
	public FiniteTransitionVariableTypeNode getLastTransitionNode() {
		// LastTransition is optional, so null is a normal result when the instance was built
		// without it; a component of another class throws ClassCastException.
		return (FiniteTransitionVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "LastTransition"));
	}

	/** {@inheritDoc} */
	@Override
	@Optional
	public LocalizedText getLastTransition() {
		UaVariable n = getLastTransitionNode();
		if (n == null) {
			return null;
		}
		// Unwraps the data value, then the variant, then the raw object, which must be a
		// LocalizedText or the cast throws.
		return (LocalizedText)n.getValue().getValue().getValue();
	}

	/** {@inheritDoc} */
	@Override
	@Optional
	public void setLastTransition(LocalizedText value) {
		UaVariable n = getLastTransitionNode();
		if (n == null) {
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
