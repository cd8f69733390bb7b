/*
 * A concrete node bound by its type definition id to the aggregate configuration object type; it
 * adds only a constructor, so all property access comes from AggregateConfigurationTypeNodeBase.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11187")
public class AggregateConfigurationTypeNode extends
		AggregateConfigurationTypeNodeBase {

	protected AggregateConfigurationTypeNode(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}
}
