/*
 * Concrete node class for progress events, tied by its annotation to a standard type definition;
 * all accessors come from ProgressEventTypeNodeBase.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A ProgressEventTypeNode.
 */

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11436")
public class ProgressEventTypeNode extends ProgressEventTypeNodeBase {

	protected ProgressEventTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}
}
