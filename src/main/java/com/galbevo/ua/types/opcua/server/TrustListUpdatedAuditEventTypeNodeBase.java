/*
 * Binds the audit update-method event node it extends to the TrustListUpdatedAuditEventType
 * interface. It adds no fields, children or behaviour. The constructor and afterCreate only hand
 * control to the parent, so any event fields come from that class.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.TrustListUpdatedAuditEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * TrustListUpdatedAuditEventType Node generated from the OPC UA NodeSet.
 */
public abstract class TrustListUpdatedAuditEventTypeNodeBase extends
		com.galbevo.ua.types.opcua.server.AuditUpdateMethodEventTypeNode
		implements TrustListUpdatedAuditEventType {

	protected TrustListUpdatedAuditEventTypeNodeBase(
			NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.TrustListUpdatedAuditEventType#afterCreate()
	 */
	@Override
	public void afterCreate() {
		// Leaves the override point in place; the super call keeps the parent's set-up running.
		super.afterCreate();
	}

}
