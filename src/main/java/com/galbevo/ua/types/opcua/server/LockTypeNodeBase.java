package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.server.ServiceContext;
import com.galbevo.ua.types.opcua.LockType;

import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.Variant;

/**
 * A server-side node representing an instance of {@link LockType}.
 */
public abstract class LockTypeNodeBase extends BaseObjectTypeNode implements
		LockType {

	/**
	 * Constructor
	 * 
	 * @param nodeManager
	 * @param nodeId
	 * @param browseName
	 * @param displayName
	 */
	protected LockTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/**
	 * This only chains to BaseObjectTypeNode. Keep the super call so its post-creation steps still
	 * run.
	 */
	@Override
	public void afterCreate() {
		super.afterCreate();
	}

	/**
	 * Dispatches calls of the Lock and Unlock methods to {@link #onLock} and
	 * {@link #onUnlock}; other methods go to the superclass.
	 */
	@Override
	public Variant[] callMethod(ServiceContext callContext,
			NodeId methodId, Variant[] inputs, StatusCode[] inputErrors,
			DiagnosticInfo[] inputDiagnostics) throws StatusException {
		// The method node is resolved by browse name on each call and matched against methodId by
		// NodeId equality.
		if (getComponent(getQualifiedName(
				"http://opcfoundation.org/UA/", "Lock")).getNodeId()
				.equals(methodId)) {
			onLock(callContext);
			// The result is null rather than an output array. A StatusException thrown by onLock
			// propagates to the caller unchanged.
			return null;
		}
		if (getComponent(getQualifiedName(
				"http://opcfoundation.org/UA/", "Unlock")).getNodeId()
				.equals(methodId)) {
			onUnlock(callContext);
			return null;
		}

		// Any method other than Lock or Unlock is left to the superclass dispatch.
		return super.callMethod(callContext, methodId, inputs, inputErrors,
				inputDiagnostics);
	}

	/** 
	 * Override this method to react to the call of method Lock.
	 * 
	 * @param callContext
	 *            information about the service context of the call.
	 * @throws StatusException
	 *             if the service should fail with an exception
	 */
	protected abstract void onLock(final ServiceContext callContext)
			throws StatusException;

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.LockType#lock()
	 */
	@Override
	public void lock() throws StatusException {
		// Server-side calls use INTERNAL_OPERATION_CONTEXT, so onLock can tell them apart from
		// client calls by their context.
		onLock(ServiceContext.INTERNAL_OPERATION_CONTEXT);
	}

	/** 
	 * Override this method to react to the call of method Unlock.
	 * 
	 * @param callContext
	 *            information about the service context of the call.
	 * @throws StatusException
	 *             if the service should fail with an exception
	 */
	protected abstract void onUnlock(final ServiceContext callContext)
			throws StatusException;

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.LockType#unlock()
	 */
	@Override
	public void unlock() throws StatusException {
		// Server-side calls use INTERNAL_OPERATION_CONTEXT, so onUnlock can tell them apart from
		// client calls by their context.
		onUnlock(ServiceContext.INTERNAL_OPERATION_CONTEXT);
	}
}
