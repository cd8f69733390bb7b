/*
 * Concrete server node class for a standard-namespace dialog condition type. It inherits
 * everything from DialogConditionTypeNodeBase except the Respond hook, which it overrides to
 * refuse every response.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.server.ServiceContext;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.StatusCodes;

/**
 * A server-side node representing an instance of {@link com.galbevo.ua.types.opcua.DialogConditionType}.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2830")
public class DialogConditionTypeNode extends DialogConditionTypeNodeBase {

	/**
	 * Protected, so only subclasses and same-package code can create it; arguments pass through
	 * unchanged.
	 */
	protected DialogConditionTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/**
	 * Every response routed here fails with that status; the service context and selectedResponse
	 * are ignored. A subclass must override this to accept a response.
	 */
	@Override
	protected void onRespond(ServiceContext serviceContext, Integer selectedResponse) throws StatusException {
		// The default implementation returns Bad_NotSupported
		throw new StatusException(StatusCodes.Bad_NotSupported);
	}
}
