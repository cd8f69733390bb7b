/*
 * Concrete node class for the audit event type named in the annotation below; it adds no members
 * and only makes its abstract base instantiable.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11093")
public class AuditConditionShelvingEventTypeNode extends AuditConditionShelvingEventTypeNodeBase {
	/**
	 * Protected, so only code in this package or a subclass can create the node.
	 */
	protected AuditConditionShelvingEventTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName)
	{
		super(nodeManager, nodeId, browseName, displayName);
	}
}
