/*
 * Concrete node class for the refresh-end system event, tied by its annotation to a standard type
 * definition id; it adds nothing beyond RefreshEndEventTypeNodeBase and only has a protected
 * constructor.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A RefreshEndEventTypeNode.
 */

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2788")
public class RefreshEndEventTypeNode extends RefreshEndEventTypeNodeBase {

	protected RefreshEndEventTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}
}
