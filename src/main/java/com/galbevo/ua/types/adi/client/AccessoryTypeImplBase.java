package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.adi.AccessoryType;
import com.galbevo.ua.types.di.FunctionalGroupType;
import com.galbevo.ua.types.di.client.TopologyElementTypeImpl;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Client-side accessors for AccessoryType. Each property and component is found by qualified name
 * in the ADI namespace URI, not by NodeId.
 */
public abstract class AccessoryTypeImplBase extends TopologyElementTypeImpl
		implements AccessoryType {

	protected AccessoryTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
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
		// A missing node yields null, so a null result means the property was not found, which is
		// distinct from false.
		if ((n = getIsHotSwappableNode()) == null) return null;
		// Unwraps the value to the raw object. The cast throws ClassCastException if the server
		// holds a non-Boolean value.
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
		// A missing node throws an unchecked RuntimeException here. A failed write to the server
		// surfaces as the declared StatusException.
		if ((n = getIsHotSwappableNode()) == null) throw new RuntimeException("Setting IsHotSwappable failed, the Optional node does not exist");
		n.setValue(value);
	}

	/**
	 * Get the mandatory IsReady node as a Property.
	 * 
	 * @return the node
	 */
	@Override
	@Mandatory
	public UaProperty getIsReadyNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/ADI/", "IsReady"));
	}

	/**
	 * Get the mandatory IsReady property.
	 * 
	 * @return the property value
	 */
	@Override
	@Mandatory
	public Boolean isIsReady() {
		UaProperty n;
		// IsReady follows the same null and cast rules as IsHotSwappable.
		if ((n = getIsReadyNode()) == null) return null;
		return ((Boolean)n.getValue().getValue().getValue());
	}

	/**
	 * Write the mandatory IsReady property value to the server.
	 * 
	 * @param value the value to set
	 * @throws StatusException if the write fails
	 */
	@Override
	@Mandatory
	public void setIsReady(Boolean value) throws StatusException {
		UaVariable n;
		// As with IsHotSwappable, a missing node throws RuntimeException, not StatusException.
		if ((n = getIsReadyNode()) == null) throw new RuntimeException("Setting IsReady failed, the Optional node does not exist");
		n.setValue(value);
	}

	/**
	 * Get the mandatory Configuration node.
	 * 
	 * @return the node
	 */
	@Override
	@Mandatory
	public FunctionalGroupType getConfigurationNode() {
		// Configuration, Status and FactorySettings share one pattern: a component lookup by
		// browse name, then a cast that lets null through.
		return (FunctionalGroupType)getComponent(getQualifiedName("http://opcfoundation.org/UA/ADI/", "Configuration"));
	}

	/**
	 * Get the mandatory Status node.
	 * 
	 * @return the node
	 */
	@Override
	@Mandatory
	public FunctionalGroupType getStatusNode() {
		return (FunctionalGroupType)getComponent(getQualifiedName("http://opcfoundation.org/UA/ADI/", "Status"));
	}

	/**
	 * Get the mandatory FactorySettings node.
	 * 
	 * @return the node
	 */
	@Override
	@Mandatory
	public FunctionalGroupType getFactorySettingsNode() {
		return (FunctionalGroupType)getComponent(getQualifiedName("http://opcfoundation.org/UA/ADI/", "FactorySettings"));
	}

}
