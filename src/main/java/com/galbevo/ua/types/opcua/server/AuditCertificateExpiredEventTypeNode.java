/*
 * Concrete node class for AuditCertificateExpiredEventType; neither it nor its base declares
 * properties, so its accessors are the inherited Certificate ones and any from further up the
 * hierarchy.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Type i=2085, the id named in the base class documentation.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2085")
public class AuditCertificateExpiredEventTypeNode extends
		AuditCertificateExpiredEventTypeNodeBase {

	/**
	 * Constructor.
	 * 
	 * @param nodeManager
	 * @param nodeId
	 * @param browseName
	 * @param displayName
	 */
	protected AuditCertificateExpiredEventTypeNode(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

}
