/*
 * Abstract base for the data type encoding object type that adds no properties or methods: it
 * extends the generic object implementation, declares the DataTypeEncodingType interface and only
 * forwards the node identity.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.DataTypeEncodingType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Client-side implementation for DataTypeEncodingType.
 * 
 * @see com.galbevo.ua.types.opcua.DataTypeEncodingType DataTypeEncodingType
 *      in the specification.
 */
public abstract class DataTypeEncodingTypeImplBase
	extends com.galbevo.ua.types.opcua.client.BaseObjectTypeImpl
	implements DataTypeEncodingType {
	protected DataTypeEncodingTypeImplBase(AddressSpace addressSpace,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
}
