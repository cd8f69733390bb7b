/*
 * Concrete node class for program transition events, bound by its annotation to a standard type
 * definition; it adds nothing to ProgramTransitionEventTypeNodeBase beyond a protected
 * constructor.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A ProgramTransitionEventTypeNode.
 */

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2378")
public class ProgramTransitionEventTypeNode extends ProgramTransitionEventTypeNodeBase {

	protected ProgramTransitionEventTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}
}
