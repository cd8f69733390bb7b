package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A server-side node representing an instance of {@link ModellingRuleType}.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=77")
public class ModellingRuleTypeNode extends ModellingRuleTypeNodeBase {

	/**
	 * Constructor
	 * 
	 * @param nodeManager
	 * @param nodeId
	 * @param browseName
	 * @param displayName
	 */
	protected ModellingRuleTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		// The @TypeDefinitionId annotation binds this class to the standard ModellingRuleType.
		// Construction is passed through unchanged.
		super(nodeManager, nodeId, browseName, displayName);
	}
}
