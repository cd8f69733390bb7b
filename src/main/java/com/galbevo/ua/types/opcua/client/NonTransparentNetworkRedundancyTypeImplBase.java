/*
 * Adds typed access to the ServerNetworkGroups property on top of what
 * NonTransparentRedundancyTypeImpl provides. The node method finds the property by qualified name,
 * the getter reads it as a NetworkGroupDataType array, and the setter writes a new array through
 * it. The lookup uses getProperty instead of getComponent, so it yields a UaProperty without a
 * cast.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.NonTransparentNetworkRedundancyType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.NetworkGroupDataType;

/**
 * Base class for NonTransparentNetworkRedundancyType 
 * @see com.galbevo.ua.types.opcua.NonTransparentNetworkRedundancyType
 **/
public abstract class NonTransparentNetworkRedundancyTypeImplBase extends NonTransparentRedundancyTypeImpl implements NonTransparentNetworkRedundancyType {
	
	protected NonTransparentNetworkRedundancyTypeImplBase(final AddressSpace addressSpace,
		final NodeId nodeId, final QualifiedName browseName, final LocalizedText displayName) {
		// Forwards the node identity to NonTransparentRedundancyTypeImpl; no state is stored here.
		super(addressSpace, nodeId, browseName, displayName);
	}
	
	/**
	* ServerNetworkGroups
	*/
	@Override
	@Mandatory
	public UaProperty getServerNetworkGroupsNode() {
		// The property is matched on this namespace-plus-name pair, so the string must equal its
		// browse name exactly.
		final QualifiedName name = this.getQualifiedName("http://opcfoundation.org/UA/", "ServerNetworkGroups");
		return this.getProperty(name);
	}

	/**
	* ServerNetworkGroups
	*/
	@Override
	@Mandatory
	public NetworkGroupDataType[] getServerNetworkGroups() {
		final UaProperty node = this.getServerNetworkGroupsNode();
		if (node == null) {
			// Returns null when the property cannot be found instead of throwing.
			return null;
		}
		// The stored object must be a NetworkGroupDataType array; a value of any other type throws
		// ClassCastException.
		return (NetworkGroupDataType[]) node.getValue().getValue().getValue();
	}

	/**
	* ServerNetworkGroups
	*/
	@Override
	@Mandatory
	public void setServerNetworkGroups(final NetworkGroupDataType[] value)
			throws StatusException {
		// Assigning the UaProperty to a UaVariable compiles, so the property is a UaVariable and
		// provides setValue.
		final UaVariable node = this.getServerNetworkGroupsNode();
		if (node == null) {
			throw new RuntimeException("Setting ServerNetworkGroups failed, the Optional node does not exist");
		}
		// The whole array is written in one call, and a StatusException from it reaches the
		// caller.
		node.setValue(value);
	}
}
