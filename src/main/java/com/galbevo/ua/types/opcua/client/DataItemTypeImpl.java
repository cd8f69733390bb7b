/*
 * Concrete client-side class for data item nodes that only forwards its constructor; the
 * TypeDefinitionId annotation binds it to a type definition given as a namespace URI and a numeric
 * identifier.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Client-side implementation for DataItemType.
 * 
 * @see com.galbevo.ua.types.opcua.DataItemType DataItemType in the
 *          specification.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2365")
public class DataItemTypeImpl
	extends
		com.galbevo.ua.types.opcua.client.DataItemTypeImplBase {
	public DataItemTypeImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		// All setup happens in the superclass chain.
		super(addressSpace, nodeId, browseName, displayName);
	}
}
