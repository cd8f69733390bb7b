/*
 * Concrete client-side class for data type system objects that only forwards its constructor; the
 * TypeDefinitionId annotation binds it to a type definition given as a namespace URI and a numeric
 * id.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Client-side implementation for DataTypeSystemType.
 * 
 * @see com.galbevo.ua.types.opcua.DataTypeSystemType DataTypeSystemType in
 *      the specification.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=75")
public class DataTypeSystemTypeImpl
	extends
		com.galbevo.ua.types.opcua.client.DataTypeSystemTypeImplBase {
	public DataTypeSystemTypeImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
}
