/*
 * Concrete node class registered for type i=2086 in the standard OPC UA namespace; its own code
 * only forwards construction to AuditCertificateInvalidEventTypeNodeBase.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2086")
public class AuditCertificateInvalidEventTypeNode extends
		AuditCertificateInvalidEventTypeNodeBase {

	/**
	 * Constructor.
	 * 
	 * @param nodeManager
	 * @param nodeId
	 * @param browseName
	 * @param displayName
	 */
	protected AuditCertificateInvalidEventTypeNode(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		// The constructor is protected, so instances come from subclasses or code in this package,
		// and all four arguments pass to the base unchanged.
		super(nodeManager, nodeId, browseName, displayName);
	}

}
