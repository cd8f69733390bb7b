/*
 * Concrete client-side class for data type dictionary variables that only forwards its
 * constructor; the TypeDefinitionId annotation ties it to a type definition identified by a
 * namespace URI and a numeric id.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Client-side implementation for DataTypeDictionaryType.
 * 
 * @see com.galbevo.ua.types.opcua.DataTypeDictionaryType
 *      DataTypeDictionaryType in the specification.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=72")
public class DataTypeDictionaryTypeImpl
	extends
		com.galbevo.ua.types.opcua.client.DataTypeDictionaryTypeImplBase {
	public DataTypeDictionaryTypeImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
}
