/*
 * Abstract layer that only links AggregateFunctionType to BaseObjectTypeImpl; it declares no
 * accessors or method calls of its own.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.AggregateFunctionType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A type information class for AggregateFunctionType.
 */
public abstract class AggregateFunctionTypeImplBase extends BaseObjectTypeImpl implements AggregateFunctionType {
	
	/**
	 * Protected, so only subclasses such as AggregateFunctionTypeImpl can build instances.
	 */
	protected AggregateFunctionTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
	

}
