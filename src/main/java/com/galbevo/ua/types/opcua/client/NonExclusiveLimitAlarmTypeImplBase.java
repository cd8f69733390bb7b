/*
 * Exposes an alarm node's ActiveState and its four limit states, HighHigh, High, Low and LowLow,
 * as typed accessors over child components of the node. Each state has three methods. A node
 * method looks up the child by a qualified name in the OPC UA namespace and casts it to
 * TwoStateVariableType. A getter reads that child's current value as LocalizedText, and a setter
 * writes a new value to it. The getters and setters reach the child only through the node method,
 * so the name used there is the one place that binds a state to the address space.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.NonExclusiveLimitAlarmType;
import com.galbevo.ua.types.opcua.TwoStateVariableType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Base class for NonExclusiveLimitAlarmType 
 * @see com.galbevo.ua.types.opcua.NonExclusiveLimitAlarmType
 **/
public abstract class NonExclusiveLimitAlarmTypeImplBase extends LimitAlarmTypeImpl implements NonExclusiveLimitAlarmType {
	
	/**
	 * Passes the node identity straight to LimitAlarmTypeImpl; this class keeps no fields of its
	 * own.
	 */
	protected NonExclusiveLimitAlarmTypeImplBase(final AddressSpace addressSpace,
		final NodeId nodeId, final QualifiedName browseName, final LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
	
	/**
	* ActiveState
	*/
	@Override
	@Mandatory
	public TwoStateVariableType getActiveStateNode() {
		// The component lookup below matches on this namespace-plus-name pair, so the string must
		// equal the child's browse name exactly.
		final QualifiedName name = this.getQualifiedName("http://opcfoundation.org/UA/", "ActiveState");
		// If getComponent returns null, the cast passes null through; a child of any other class
		// throws ClassCastException here.
		return (TwoStateVariableType) this.getComponent(name);
	}

	/**
	* ActiveState
	*/
	@Override
	@Mandatory
	public LocalizedText getActiveState() {
		// ActiveState is marked Mandatory, so an absent child raises RuntimeException here instead
		// of returning null as the four limit-state getters do.
		final UaVariable node = this.getActiveStateNode();
		if (node == null) {
			throw new RuntimeException("Mandatory node ActiveState does not exist");
		}
		// Three nested getValue calls unwrap the stored value down to the raw object. A value that
		// is not a LocalizedText throws ClassCastException.
		return (LocalizedText) node.getValue().getValue().getValue();
	}

	/**
	* ActiveState
	*/
	@Override
	@Mandatory
	public void setActiveState(final LocalizedText value) throws StatusException {
		// The child is resolved the same way the getter resolves it, and the check runs before any
		// write is attempted.
		final UaVariable node = this.getActiveStateNode();
		if (node == null) {
			throw new RuntimeException("Setting ActiveState failed, the Optional node does not exist");
		}
		// Any StatusException from the write reaches the caller unchanged, as the method signature
		// declares.
		node.setValue(value);
	}

	/**
	* HighHighState
	*/
	@Override
	@Optional
	public TwoStateVariableType getHighHighStateNode() {
		// Uses the same lookup as ActiveState, but this child is Optional, so a null result is an
		// expected case.
		final QualifiedName name = this.getQualifiedName("http://opcfoundation.org/UA/", "HighHighState");
		return (TwoStateVariableType) this.getComponent(name);
	}

	/**
	* HighHighState
	*/
	@Override
	@Optional
	public LocalizedText getHighHighState() {
		final UaVariable node = this.getHighHighStateNode();
		if (node == null) {
			// An absent optional child yields null, so callers test the result rather than catch
			// an exception.
			return null;
		}
		return (LocalizedText) node.getValue().getValue().getValue();
	}

	/**
	* HighHighState
	*/
	@Override
	@Optional
	public void setHighHighState(final LocalizedText value)
			throws StatusException {
		final UaVariable node = this.getHighHighStateNode();
		if (node == null) {
			// Writing is stricter than reading: an absent child throws. Callers that may face a
			// node without this state should check getHighHighStateNode first.
			throw new RuntimeException("Setting HighHighState failed, the Optional node does not exist");
		}
		node.setValue(value);
	}

	/**
	* HighState
	*/
	@Override
	@Optional
	public TwoStateVariableType getHighStateNode() {
		// Follows the same lookup pattern, using the name HighState.
		final QualifiedName name = this.getQualifiedName("http://opcfoundation.org/UA/", "HighState");
		return (TwoStateVariableType) this.getComponent(name);
	}

	/**
	* HighState
	*/
	@Override
	@Optional
	public LocalizedText getHighState() {
		final UaVariable node = this.getHighStateNode();
		if (node == null) {
			// Returns null for a node that lacks HighState, as the HighHighState getter does.
			return null;
		}
		return (LocalizedText) node.getValue().getValue().getValue();
	}

	/**
	* HighState
	*/
	@Override
	@Optional
	public void setHighState(final LocalizedText value)
			throws StatusException {
		final UaVariable node = this.getHighStateNode();
		if (node == null) {
			// Throws before writing when HighState is absent.
			throw new RuntimeException("Setting HighState failed, the Optional node does not exist");
		}
		node.setValue(value);
	}

	/**
	* LowState
	*/
	@Override
	@Optional
	public TwoStateVariableType getLowStateNode() {
		// Follows the same lookup pattern, using the name LowState.
		final QualifiedName name = this.getQualifiedName("http://opcfoundation.org/UA/", "LowState");
		return (TwoStateVariableType) this.getComponent(name);
	}

	/**
	* LowState
	*/
	@Override
	@Optional
	public LocalizedText getLowState() {
		final UaVariable node = this.getLowStateNode();
		if (node == null) {
			// Returns null for a node that lacks LowState.
			return null;
		}
		return (LocalizedText) node.getValue().getValue().getValue();
	}

	/**
	* LowState
	*/
	@Override
	@Optional
	public void setLowState(final LocalizedText value)
			throws StatusException {
		final UaVariable node = this.getLowStateNode();
		if (node == null) {
			// Throws before writing when LowState is absent.
			throw new RuntimeException("Setting LowState failed, the Optional node does not exist");
		}
		node.setValue(value);
	}

	/**
	* LowLowState
	*/
	@Override
	@Optional
	public TwoStateVariableType getLowLowStateNode() {
		// Follows the same lookup pattern, using the name LowLowState.
		final QualifiedName name = this.getQualifiedName("http://opcfoundation.org/UA/", "LowLowState");
		return (TwoStateVariableType) this.getComponent(name);
	}

	/**
	* LowLowState
	*/
	@Override
	@Optional
	public LocalizedText getLowLowState() {
		final UaVariable node = this.getLowLowStateNode();
		if (node == null) {
			// Returns null for a node that lacks LowLowState.
			return null;
		}
		return (LocalizedText) node.getValue().getValue().getValue();
	}

	/**
	* LowLowState
	*/
	@Override
	@Optional
	public void setLowLowState(final LocalizedText value)
			throws StatusException {
		final UaVariable node = this.getLowLowStateNode();
		if (node == null) {
			// Throws before writing when LowLowState is absent, so no partial update takes place.
			throw new RuntimeException("Setting LowLowState failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
}
