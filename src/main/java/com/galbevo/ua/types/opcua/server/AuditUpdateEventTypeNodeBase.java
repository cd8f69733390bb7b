/*
 * Abstract base that places the update audit node directly under AuditEventTypeNode and attaches
 * the AuditUpdateEventType interface. It defines no properties, so everything is inherited.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditUpdateEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class AuditUpdateEventTypeNodeBase extends AuditEventTypeNode
		implements AuditUpdateEventType {

	protected AuditUpdateEventTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/**
	 * Delegates entirely to the superclass's post-creation step.
	 */
	public void afterCreate() {
		super.afterCreate();
	}
}
