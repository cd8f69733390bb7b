/*
 * Concrete node class for AuditCertificateDataMismatchEventType; it inherits the mandatory
 * InvalidHostname and InvalidUri string properties and, through AuditCertificateEventTypeNode, the
 * Certificate byte array property.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Type i=2082 in the standard namespace; the constructor below passes all four arguments on
 * unchanged.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2082")
public class AuditCertificateDataMismatchEventTypeNode extends
AuditCertificateDataMismatchEventTypeNodeBase {

	/**
	 * Constructor.
	 * 
	 * @param nodeManager
	 * @param nodeId
	 * @param browseName
	 * @param displayName
	 */
	protected AuditCertificateDataMismatchEventTypeNode(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

}
