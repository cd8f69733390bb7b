/*
 * Abstract base that places the security audit node under AuditEventTypeNode and attaches the
 * AuditSecurityEventType interface. It declares no properties of its own, so all behaviour is
 * inherited.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditSecurityEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class AuditSecurityEventTypeNodeBase extends AuditEventTypeNode
		implements AuditSecurityEventType {

	protected AuditSecurityEventTypeNodeBase(NodeManagerUaNode nodeManager,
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
