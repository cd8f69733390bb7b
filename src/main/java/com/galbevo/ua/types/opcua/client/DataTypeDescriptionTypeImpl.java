/*
 * Concrete client-side class for data type description variables that adds no members and only
 * forwards its constructor; the TypeDefinitionId annotation ties it to a type definition
 * identified by a namespace URI and a numeric id.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Client-side implementation for DataTypeDescriptionType.
 * 
 * @see com.galbevo.ua.types.opcua.DataTypeDescriptionType
 *      DataTypeDescriptionType in the specification.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=69")
public class DataTypeDescriptionTypeImpl
	extends
		com.galbevo.ua.types.opcua.client.DataTypeDescriptionTypeImplBase {
	public DataTypeDescriptionTypeImpl(AddressSpace addressSpace,
			NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
}
