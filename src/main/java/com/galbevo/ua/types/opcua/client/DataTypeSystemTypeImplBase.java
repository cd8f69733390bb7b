/*
 * Abstract base for the data type system object type that adds no properties or methods: it
 * extends the generic object implementation, declares the DataTypeSystemType interface and only
 * forwards the node identity.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.DataTypeSystemType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Client-side implementation for DataTypeSystemType.
 * 
 * @see com.galbevo.ua.types.opcua.DataTypeSystemType DataTypeSystemType in
 *      the specification.
 */
public abstract class DataTypeSystemTypeImplBase
	extends com.galbevo.ua.types.opcua.client.BaseObjectTypeImpl
	implements DataTypeSystemType {
	protected DataTypeSystemTypeImplBase(AddressSpace addressSpace,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
}
