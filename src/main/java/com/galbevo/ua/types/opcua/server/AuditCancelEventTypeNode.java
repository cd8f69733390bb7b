/*
 * Concrete node class for AuditCancelEventType; its inherited RequestHandle accessors read and
 * write an UnsignedInteger property and wrap a failing set in RuntimeException.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Identifies the type by the standard namespace URI and numeric id i=2078.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2078")
public class AuditCancelEventTypeNode extends AuditCancelEventTypeNodeBase {

	/**
	 * Constructor.
	 * 
	 * @param nodeManager
	 * @param nodeId
	 * @param browseName
	 * @param displayName
	 */
	protected AuditCancelEventTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

}
