/*
 * Concrete node class for AuditAddNodesEventType that adds no members; it inherits the mandatory
 * NodesToAdd accessors from its abstract base, which throw RuntimeException when that property is
 * absent.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Ties the class to type i=2091 in the standard OPC UA namespace, the id named in the base class
 * documentation.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2091")
public class AuditAddNodesEventTypeNode extends AuditAddNodesEventTypeNodeBase {

	/**
	 * Constructor.
	 * 
	 * @param nodeManager
	 * @param nodeId
	 * @param browseName
	 * @param displayName
	 */
	protected AuditAddNodesEventTypeNode(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

}
