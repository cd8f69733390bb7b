/*
 * Concrete node class for the refresh-required system event, tied by its annotation to a standard
 * type definition id; it adds nothing beyond RefreshRequiredEventTypeNodeBase and only has a
 * protected constructor.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A RefreshRequiredEventTypeNode.
 */

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2789")
public class RefreshRequiredEventTypeNode extends RefreshRequiredEventTypeNodeBase {

	protected RefreshRequiredEventTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}
}
