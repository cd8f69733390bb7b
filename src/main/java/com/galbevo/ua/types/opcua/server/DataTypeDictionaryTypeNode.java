/*
 * Concrete server node class bound by its annotation to a standard-namespace type id. It adds no
 * logic and hands construction to DataTypeDictionaryTypeNodeBase.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A server-side node representing an instance of {@link com.galbevo.ua.types.opcua.DataTypeDictionaryType}.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=72")
public class DataTypeDictionaryTypeNode extends DataTypeDictionaryTypeNodeBase {

	/**
	 * Protected, so only subclasses and same-package code can create it; arguments pass through
	 * unchanged.
	 */
	protected DataTypeDictionaryTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}
}
