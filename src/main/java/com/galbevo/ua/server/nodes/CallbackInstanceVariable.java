/*
 * Overrides only the value reading and writing of InstanceVariable. Both go through
 * CallbackVariable's package helpers, so both callback node kinds convert values the same way.
 */
package com.galbevo.ua.server.nodes;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.NodeId;

/**
 * An InstanceVariable whose value is read from and written to a UaVariableCallback. The other
 * attributes come from the delegate variable.
 */
public class CallbackInstanceVariable extends InstanceVariable {

	/**
	 * Null until setCallback is called; until then reads carry Bad_WaitingForInitialData and
	 * writes fail with Bad_NotWritable.
	 */
	protected UaVariableCallback callback;

	/**
	 * @throws StatusException
	 *             delegateId doesn't exist on manager
	 */
	public CallbackInstanceVariable(NodeManagerUaNode manager, NodeId nodeId,
			NodeId delegateId) throws StatusException {
		super(manager, nodeId, delegateId);
	}

	public CallbackInstanceVariable(NodeManagerUaNode manager, NodeId nodeId,
			UaVariable delegate) {
		super(manager, nodeId, delegate);
	}

	public UaVariableCallback getCallback() {
		return callback;
	}

	@Override
	public DataValue getValue() {
		// Each read calls the callback anew; no value is kept in this node.
		return CallbackVariable.getCallbackValue(callback);
	}

	public void setCallback(UaVariableCallback callback) {
		this.callback = callback;
	}

	@Override
	protected void doSetValue(DataValue dv) throws StatusException {
		// A missing or refusing callback makes this throw a StatusException with Bad_NotWritable.
		CallbackVariable.setCallbackValue(callback, dv);
	}
}
