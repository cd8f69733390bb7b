package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * NodeClass : ObjectType
 * <p>
 * NodeId : i=2307
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2307")
public class StateTypeNode extends StateTypeNodeBase {


	/**
	 * @param nodeManager Reference to the node manager.
	 * @param nodeId NodeId of the node,
	 * @param browseName QualifiedName of the node.
	 * @param displayName LocalizedText of the node.
	 */
	protected StateTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		// Concrete class for the standard StateType (i=2307) named in the annotation; it only
		// forwards construction to the base, which holds the StateNumber accessors.
		super(nodeManager, nodeId, browseName, displayName);
	}

}
