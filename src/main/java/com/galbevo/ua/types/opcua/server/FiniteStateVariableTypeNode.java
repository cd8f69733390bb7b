/*
 * Concrete node class for finite state variables, tied by its annotation to the standard type
 * definition id; it only forwards construction, so reading and writing the state Id comes entirely
 * from FiniteStateVariableTypeNodeBase.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A server-side node representing an instance of {@link com.galbevo.ua.types.opcua.FiniteStateVariableType}.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2760")
public class FiniteStateVariableTypeNode extends FiniteStateVariableTypeNodeBase {

	protected FiniteStateVariableTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}
}
