package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditCertificateExpiredEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * <em>AuditCertificateExpiredEventType</em> (i=2085).
 * <p>
 * A certificate used by the remote application has expired.
 */
public abstract class AuditCertificateExpiredEventTypeNodeBase extends
		AuditCertificateEventTypeNode implements
		AuditCertificateExpiredEventType {

	/**
	 * Constructor.
	 * 
	 * @param nodeManager
	 * @param nodeId
	 * @param browseName
	 * @param displayName
	 */
	protected AuditCertificateExpiredEventTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		// Declares no properties of its own; Certificate comes from the inherited certificate
		// event base.
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		// Only delegates; a subclass override must still call super.
		super.afterCreate();
	}

}
