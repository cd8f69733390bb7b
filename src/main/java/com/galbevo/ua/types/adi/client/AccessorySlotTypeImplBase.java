package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.adi.AccessorySlotStateMachineType;
import com.galbevo.ua.types.adi.AccessorySlotType;
import com.galbevo.ua.types.di.client.ConfigurableObjectTypeImpl;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Client-side accessors for AccessorySlotType. Each property and component is found by qualified
 * name in the ADI namespace URI, not by NodeId.
 */
public abstract class AccessorySlotTypeImplBase extends ConfigurableObjectTypeImpl implements AccessorySlotType {

	protected AccessorySlotTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	/**
	 * Get the mandatory IsHotSwappable node as a Property.
	 * 
	 * @return the node
	 */
	@Override
	@Mandatory
	public UaProperty getIsHotSwappableNode() {
		// The namespace URI and browse name must match the server's node exactly.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/ADI/", "IsHotSwappable"));
	}

	/**
	 * Get the mandatory IsHotSwappable property.
	 * 
	 * @return the property value
	 */
	@Override
	@Mandatory
	public Boolean isIsHotSwappable() {
		UaProperty n;
		// A missing node gives null rather than an exception, so callers must treat null as
		// unknown, not as false.
		if ((n = getIsHotSwappableNode()) == null) return null;
		// The three getValue calls unwrap to the raw object. The cast throws ClassCastException if
		// that object is not a Boolean.
		return ((Boolean)n.getValue().getValue().getValue());
	}

	/**
	 * Write the mandatory IsHotSwappable property value to the server.
	 * 
	 * @param value the value to set
	 * @throws StatusException if the write fails
	 */
	@Override
	@Mandatory
	public void setIsHotSwappable(Boolean value) throws StatusException {
		UaVariable n;
		// Unlike the getter, a missing node here throws an unchecked RuntimeException. A failed
		// server write is reported as StatusException.
		if ((n = getIsHotSwappableNode()) == null) throw new RuntimeException("Setting IsHotSwappable failed, the Optional node does not exist");
		n.setValue(value);
	}

	/**
	 * Get the mandatory IsEnabled node as a Property.
	 * 
	 * @return the node
	 */
	@Override
	@Mandatory
	public UaProperty getIsEnabledNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/ADI/", "IsEnabled"));
	}

	/**
	 * Get the mandatory IsEnabled property.
	 * 
	 * @return the property value
	 */
	@Override
	@Mandatory
	public Boolean isIsEnabled() {
		UaProperty n;
		if ((n = getIsEnabledNode()) == null) return null;
		// The same null and cast rules apply as in isIsHotSwappable.
		return ((Boolean)n.getValue().getValue().getValue());
	}

	/**
	 * Write the mandatory IsEnabled property value to the server.
	 * 
	 * @param value the value to set
	 * @throws StatusException if the write fails
	 */
	@Override
	@Mandatory
	public void setIsEnabled(Boolean value) throws StatusException {
		UaVariable n;
		if ((n = getIsEnabledNode()) == null) throw new RuntimeException("Setting IsEnabled failed, the Optional node does not exist");
		n.setValue(value);
	}

	/**
	 * Get the mandatory AccessorySlotStateMachine node.
	 * 
	 * @return the node
	 */
	@Override
	@Mandatory
	public AccessorySlotStateMachineType getAccessorySlotStateMachineNode() {
		// The cast assumes the component implements AccessorySlotStateMachineType. A null
		// component passes through the cast unchanged.
		return (AccessorySlotStateMachineType)getComponent(getQualifiedName("http://opcfoundation.org/UA/ADI/", "AccessorySlotStateMachine"));
	}

}
