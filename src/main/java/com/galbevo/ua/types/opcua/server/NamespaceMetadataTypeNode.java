/*
 * Concrete server node class for the namespace metadata object type. The TypeDefinitionId
 * annotation binds it to a type id in the OPC UA namespace, and all accessors are inherited from
 * the base.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11616")
public class NamespaceMetadataTypeNode extends com.galbevo.ua.types.opcua.server.NamespaceMetadataTypeNodeBase {

	protected NamespaceMetadataTypeNode(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}
}
