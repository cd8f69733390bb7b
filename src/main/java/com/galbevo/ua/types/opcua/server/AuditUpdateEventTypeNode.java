/*
 * Concrete node class bound by its annotation to a type definition identifier in the OPC UA
 * standard namespace. It adds nothing to AuditUpdateEventTypeNodeBase.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2099")
public class AuditUpdateEventTypeNode extends AuditUpdateEventTypeNodeBase {

	/**
	 * Protected, so only subclasses and this package can create instances.
	 */
	protected AuditUpdateEventTypeNode(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

}
