/*
 * Concrete node class bound by its annotation to a type definition identifier in the OPC UA
 * standard namespace. It adds no behaviour, so every property getter and setter comes from
 * AuditOpenSecureChannelEventTypeNodeBase.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2060")
public class AuditOpenSecureChannelEventTypeNode extends
		AuditOpenSecureChannelEventTypeNodeBase {

	/**
	 * Protected, so only subclasses and classes in this package can create an instance.
	 */
	protected AuditOpenSecureChannelEventTypeNode(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

}
