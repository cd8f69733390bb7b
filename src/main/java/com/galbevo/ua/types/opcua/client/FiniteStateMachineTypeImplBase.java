/*
 * Adds the CurrentState and LastTransition components of a finite state machine on top of
 * StateMachineTypeImpl. Both are found with getComponent by browse name and cast to the finite
 * state and finite transition variable types. Their values are read from locally held data. An
 * absent CurrentState makes the getter throw, while an absent LastTransition makes its getter
 * return null.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.FiniteStateMachineType;
import com.galbevo.ua.types.opcua.FiniteStateVariableType;
import com.galbevo.ua.types.opcua.FiniteTransitionVariableType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A type from the OPC UA model &lt;http://opcfoundation.org/UA/&gt;.
 * <p>
 * State machine that always has an active state and which uses only
 * FiniteStateVariables and FiniteTransitionVariables
 */
public abstract class FiniteStateMachineTypeImplBase extends StateMachineTypeImpl implements FiniteStateMachineType {

	protected FiniteStateMachineTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	@Override
	@Mandatory
	public FiniteStateVariableType getCurrentStateNode() {
		// The cast raises ClassCastException if a component with this name is not a
		// FiniteStateVariableType.
		return (FiniteStateVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "CurrentState"));
	}

	@Override
	@Mandatory
	public LocalizedText getCurrentState() {
		UaVariable n = getCurrentStateNode();
		if (n == null) {
			// CurrentState is treated as required, so its absence is an error rather than a null
			// result.
			throw new RuntimeException("Mandatory node CurrentState does not exist");
		}
		return (LocalizedText) n.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setCurrentState(LocalizedText value) throws StatusException {
		final UaVariable n = getCurrentStateNode();
		if (n == null) {
			throw new RuntimeException("Setting CurrentState failed, the Optional node does not exist");
		}
		n.setValue(value);
	}

	@Override
	@Optional
	public FiniteTransitionVariableType getLastTransitionNode() {
		// The component is cast to FiniteTransitionVariableType; the getters below test the result
		// for null.
		return (FiniteTransitionVariableType) getComponent(
				getQualifiedName("http://opcfoundation.org/UA/", "LastTransition"));
	}

	@Override
	@Optional
	public LocalizedText getLastTransition() {
		UaVariable n = getLastTransitionNode();
		// LastTransition may be absent, so null here means no such component rather than an empty
		// value.
		if (n == null) {
			return null;
		}
		return (LocalizedText) n.getValue().getValue().getValue();
	}

	@Override
	@Optional
	public void setLastTransition(LocalizedText value) throws StatusException {
		// Writing needs the component to exist; otherwise an unchecked exception is thrown.
		final UaVariable n = getLastTransitionNode();
		if (n == null) {
			throw new RuntimeException("Setting LastTransition failed, the Optional node does not exist");
		}
		n.setValue(value);
	}
}
