package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * The state machine represents the various states and phases of objects.
 * <p>
 * NodeClass : ObjectType
 * <p>
 * NodeId : i=2299
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2299")
public class StateMachineTypeNode extends StateMachineTypeNodeBase {

	/**
	 * @param nodeManager Reference to the node manager.
	 * @param nodeId NodeId of the node,
	 * @param browseName QualifiedName of the node.
	 * @param displayName LocalizedText of the node.
	 */
	protected StateMachineTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		// The annotation binds this class to the standard StateMachineType id i=2299. It adds
		// nothing to the base, and the protected constructor limits construction to subclasses and
		// this package.
		super(nodeManager, nodeId, browseName, displayName);
	}

}
