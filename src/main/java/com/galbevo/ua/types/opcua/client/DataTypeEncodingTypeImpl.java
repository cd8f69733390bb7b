/*
 * Concrete client-side class for data type encoding objects that only forwards its constructor;
 * the TypeDefinitionId annotation binds it to a type definition given as a namespace URI and a
 * numeric id.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Client-side implementation for DataTypeEncodingType.
 * 
 * @see com.galbevo.ua.types.opcua.DataTypeEncodingType DataTypeEncodingType
 *      in the specification.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=76")
public class DataTypeEncodingTypeImpl
	extends
		com.galbevo.ua.types.opcua.client.DataTypeEncodingTypeImplBase {
	public DataTypeEncodingTypeImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
}
