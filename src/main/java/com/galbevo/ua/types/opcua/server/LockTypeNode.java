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
 * A server-side node representing an instance of {@link LockType}.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=8921")
public class LockTypeNode extends LockTypeNodeBase {

	/**
	 * Constructor
	 * 
	 * @param nodeManager
	 * @param nodeId
	 * @param browseName
	 * @param displayName
	 */
	protected LockTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		// Both onLock and onUnlock here reject every call with Bad_NotSupported. That applies to
		// client method calls and to lock() or unlock() from server code alike, so a subclass must
		// override them to provide real locking.
		super(nodeManager, nodeId, browseName, displayName);
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.server.LockTypeNodeBase#onLock(com.galbevo.ua.server.ServiceContext)
	 */
	@Override
	protected void onLock(ServiceContext callContext) throws StatusException {
		// The default implementation returns Bad_NotSupported
		throw new StatusException(StatusCodes.Bad_NotSupported);
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.server.LockTypeNodeBase#onUnlock(com.galbevo.ua.server.ServiceContext)
	 */
	@Override
	protected void onUnlock(ServiceContext callContext) throws StatusException {
		// The default implementation returns Bad_NotSupported
		throw new StatusException(StatusCodes.Bad_NotSupported);
	}
}
