/*
 * Concrete node class for server vendor capability variables: it adds no behaviour to its base
 * beyond a protected constructor, and its annotation binds it to its type definition in the
 * standard namespace.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2137")
public class ServerVendorCapabilityTypeNode extends ServerVendorCapabilityTypeNodeBase {

	protected ServerVendorCapabilityTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}
}
