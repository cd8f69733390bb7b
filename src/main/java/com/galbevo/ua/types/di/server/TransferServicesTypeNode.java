/*
 * Concrete server-side node class bound by its annotation to a type id in the DI namespace; it
 * adds no behaviour and only passes construction on to TransferServicesTypeNodeBase.
 */
package com.galbevo.ua.types.di.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A server-side node representing an instance of {@link com.galbevo.ua.types.di.TransferServicesType}.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/DI/;i=6526")
public class TransferServicesTypeNode extends TransferServicesTypeNodeBase {

	/**
	 * Protected, so only subclasses and classes in this package can call it. All four arguments
	 * reach the base unchanged, in the same order.
	 */
	protected TransferServicesTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}
}
