/*
 * Concrete node class for AuditAddReferencesEventType; it only forwards construction, so its
 * ReferencesToAdd getter and setter come from its abstract base.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Namespace URI plus numeric id i=2095, the same id given in the base class documentation.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2095")
public class AuditAddReferencesEventTypeNode extends
AuditAddReferencesEventTypeNodeBase {

	/**
	 * Constructor.
	 * 
	 * @param nodeManager
	 * @param nodeId
	 * @param browseName
	 * @param displayName
	 */
	protected AuditAddReferencesEventTypeNode(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

}
