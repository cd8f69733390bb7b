/*
 * Concrete implementation of the server redundancy object type, bound by TypeDefinitionId to
 * numeric id 2034 in the standard namespace; all its behaviour comes from
 * ServerRedundancyTypeImplBase.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * ServerRedundancyType type implementation
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2034")
public class ServerRedundancyTypeImpl extends ServerRedundancyTypeImplBase {
	/**
	 * Public so that the class can be instantiated directly; it only forwards the node identity to
	 * the base.
	 */
	public ServerRedundancyTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
}
