/*
 * Concrete server node class for the namespaces object type. The TypeDefinitionId annotation binds
 * it to a type id in the OPC UA namespace, and its construction is passed straight to the base
 * class.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11645")
public class NamespacesTypeNode extends com.galbevo.ua.types.opcua.server.NamespacesTypeNodeBase {

	protected NamespacesTypeNode(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}
}
