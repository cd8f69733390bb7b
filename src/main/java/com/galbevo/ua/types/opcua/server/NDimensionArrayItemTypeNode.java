/*
 * Concrete server node class for the n-dimension array item variable type. The TypeDefinitionId
 * annotation binds it to a type id in the OPC UA namespace, and all behavior is inherited from the
 * base.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12068")
public class NDimensionArrayItemTypeNode extends com.galbevo.ua.types.opcua.server.NDimensionArrayItemTypeNodeBase {

	protected NDimensionArrayItemTypeNode(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}
}
