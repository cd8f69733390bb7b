/*
 * Adds typed access to the NormalState property, on top of what DiscreteAlarmTypeImpl provides.
 * The property holds a NodeId. The node method finds the property by qualified name, and the
 * getter and setter read and write its value through that lookup.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.OffNormalAlarmType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Base class for OffNormalAlarmType 
 * @see com.galbevo.ua.types.opcua.OffNormalAlarmType
 **/
public abstract class OffNormalAlarmTypeImplBase extends DiscreteAlarmTypeImpl implements OffNormalAlarmType {
	
	protected OffNormalAlarmTypeImplBase(final AddressSpace addressSpace,
		final NodeId nodeId, final QualifiedName browseName, final LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
	
	/**
	* NormalState
	*/
	@Override
	@Mandatory
	public UaProperty getNormalStateNode() {
		// The property is looked up under the OPC UA namespace with the name NormalState.
		final QualifiedName name = this.getQualifiedName("http://opcfoundation.org/UA/", "NormalState");
		return this.getProperty(name);
	}

	/**
	* NormalState
	*/
	@Override
	@Mandatory
	public NodeId getNormalState() {
		final UaProperty node = this.getNormalStateNode();
		if (node == null) {
			// Returns null when the NormalState property is absent.
			return null;
		}
		// The stored value is cast to NodeId, so a value of any other type throws
		// ClassCastException.
		return (NodeId) node.getValue().getValue().getValue();
	}

	/**
	* NormalState
	*/
	@Override
	@Mandatory
	public void setNormalState(final NodeId value) throws StatusException {
		// The property is used through its UaVariable type to reach setValue.
		final UaVariable node = this.getNormalStateNode();
		if (node == null) {
			throw new RuntimeException("Setting NormalState failed, the Optional node does not exist");
		}
		// Writes the NodeId as given, and any StatusException propagates to the caller.
		node.setValue(value);
	}
}
