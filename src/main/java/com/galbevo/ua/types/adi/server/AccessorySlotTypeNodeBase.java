/*
 * Gives accessory slot nodes typed access to their children, on top of the configurable-object
 * behaviour they inherit. The Boolean properties IsHotSwappable and IsEnabled each have a lookup,
 * a getter and a setter. The getter and setter go through the lookup and throw unchecked
 * exceptions when the property is missing. afterCreate first runs the inherited setup and then
 * finishes the state machine component, which is found by browse name like the properties.
 */
package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.adi.AccessorySlotType;
import com.galbevo.ua.types.di.server.ConfigurableObjectTypeNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A server-side node representing an instance of {@link AccessorySlotType}. The inherited
 * SupportedTypes folder is finished by ConfigurableObjectTypeNode.
 */
public abstract class AccessorySlotTypeNodeBase extends ConfigurableObjectTypeNode implements
		AccessorySlotType {

	protected AccessorySlotTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		super.afterCreate();
		// Runs after the superclass, so the inherited children are set up before the state machine
		// child is finished.
		callAfterCreateIfExists(getAccessorySlotStateMachineNode());
	}

	@Override
	@Mandatory
	public UaProperty getIsHotSwappableNode() {
		// Looks the property up by browse name in the ADI namespace on every call. Nothing is
		// cached, so a property added or removed later is seen at once.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/ADI/", "IsHotSwappable"));
	}

	@Override
	@Mandatory
	public Boolean isIsHotSwappable() {
		UaVariable n = getIsHotSwappableNode();
		if (n == null) {
			throw new RuntimeException("Mandatory node IsHotSwappable does not exist");
		}
		// Unwraps the data value, then the Variant, down to the raw object. The stored value must
		// therefore be a Boolean or null for the cast to succeed.
		return (Boolean) n.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setIsHotSwappable(Boolean value) {
		UaVariable n = getIsHotSwappableNode();
		if (n == null) {
			throw new RuntimeException("Setting IsHotSwappable failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			// A missing node is never created here; it raises an unchecked exception. A
			// StatusException from the write is wrapped the same way.
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting IsHotSwappable failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public UaProperty getIsEnabledNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/ADI/", "IsEnabled"));
	}

	@Override
	@Mandatory
	public Boolean isIsEnabled() {
		UaVariable n = getIsEnabledNode();
		if (n == null) {
			throw new RuntimeException("Mandatory node IsEnabled does not exist");
		}
		return (Boolean) n.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setIsEnabled(Boolean value) {
		UaVariable n = getIsEnabledNode();
		if (n == null) {
			throw new RuntimeException("Setting IsEnabled failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting IsEnabled failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public AccessorySlotStateMachineTypeNode getAccessorySlotStateMachineNode() {
		// The cast requires the component with this browse name to be the concrete
		// AccessorySlotStateMachineTypeNode, not just the base.
		return (AccessorySlotStateMachineTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/ADI/", "AccessorySlotStateMachine"));
	}
}
