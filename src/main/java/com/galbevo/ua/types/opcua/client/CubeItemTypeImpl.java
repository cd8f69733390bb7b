/*
 * Concrete client-side class for cube item nodes that adds no members of its own; the
 * TypeDefinitionId annotation binds it to a type definition given as a namespace URI plus a
 * numeric identifier.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Client-side implementation for CubeItemType.
 * 
 * @see com.galbevo.ua.types.opcua.CubeItemType CubeItemType in the
 *          specification.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12057")
public class CubeItemTypeImpl
	extends
		com.galbevo.ua.types.opcua.client.CubeItemTypeImplBase {
	public CubeItemTypeImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		// All setup happens in the superclass chain.
		super(addressSpace, nodeId, browseName, displayName);
	}
}
