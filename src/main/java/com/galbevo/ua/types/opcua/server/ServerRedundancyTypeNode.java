/*
 * Binds the concrete server redundancy object node to the type definition ID on the annotation and
 * adds nothing to its base class; the constructor only forwards its arguments.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;

@com.galbevo.ua.TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2034")
public class ServerRedundancyTypeNode extends ServerRedundancyTypeNodeBase {

	/**
	 * Constructs a node that implements the {@link ServerRedundancyType} Object
	 * Type.
	 */
	protected ServerRedundancyTypeNode(NodeManagerUaNode nodeManager,
			org.opcfoundation.ua.builtintypes.NodeId nodeId,
			org.opcfoundation.ua.builtintypes.QualifiedName browseName,
			org.opcfoundation.ua.builtintypes.LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}
}
