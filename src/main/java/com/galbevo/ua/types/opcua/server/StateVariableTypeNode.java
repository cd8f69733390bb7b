package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * NodeClass : VariableType
 * <p>
 * NodeId : i=2755
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2755")
public class StateVariableTypeNode extends StateVariableTypeNodeBase {


	/**
	 * @param nodeManager Reference to the node manager.
	 * @param nodeId NodeId of the node,
	 * @param browseName QualifiedName of the node.
	 * @param displayName LocalizedText of the node.
	 */
	protected StateVariableTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		// Concrete class for the standard StateVariableType (i=2755); the Id, Name, Number and
		// EffectiveDisplayName accessors all come from the base.
		super(nodeManager, nodeId, browseName, displayName);
	}

}
