/*
 * Adds only the UaProperty marker to CallbackInstanceVariable. Value I/O goes through the same
 * callback helpers, and all other attributes still come from the delegate.
 */
package com.galbevo.ua.server.nodes;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.NodeId;

/**
 * A Property whose value is read from and written to a UaVariableCallback.
 */
public class CallbackInstanceProperty extends CallbackInstanceVariable implements UaProperty {

	/**
	 * @throws StatusException
	 *             delegateId doesn't exist on manager
	 */
	public CallbackInstanceProperty(NodeManagerUaNode manager, NodeId nodeId,
			NodeId delegateId) throws StatusException {
		super(manager, nodeId, delegateId);
	}

	/**
	 * Takes the delegate node directly, so unlike the NodeId form it declares no StatusException.
	 */
	public CallbackInstanceProperty(NodeManagerUaNode manager, NodeId nodeId,
			UaVariable delegate) {
		super(manager, nodeId, delegate);
	}
}
