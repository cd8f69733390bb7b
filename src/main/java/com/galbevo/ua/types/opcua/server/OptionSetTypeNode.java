/*
 * Concrete server node class for the option-set type, bound by its annotation to a numeric type
 * definition id in the OPC UA namespace. It adds nothing to OptionSetTypeNodeBase and only
 * forwards its constructor arguments.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11487")
public class OptionSetTypeNode extends OptionSetTypeNodeBase {

	protected OptionSetTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

}
