/*
 * Routes IoManager callbacks to per-node listeners kept in a map keyed by NodeId, ignoring the
 * node object passed in. Each method looks up the listener by id and narrows it to
 * UaVariableIoListener for value-related calls. It then forwards the call without the id and node
 * arguments. This listener never answers executability.
 */
package com.galbevo.ua.server.io;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.WriteAccess;
import com.galbevo.ua.nodes.UaMethod;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.ServiceContext;

import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.AccessLevel;
import org.opcfoundation.ua.core.TimestampsToReturn;
import org.opcfoundation.ua.utils.NumericRange;

/**
 * Forwards the IoManager calls of a node to the UaNodeIoListener registered for its NodeId.
 * Value calls reach only UaVariableIoListeners. Nodes without a listener get no opinion (null or
 * false).
 */
public class NodeIoManagerListener implements IoManagerListener {

	private final Map<NodeId, UaNodeIoListener> listeners = new ConcurrentHashMap<NodeId, UaNodeIoListener>();

	/**
	 * Sets the listener of a node, replacing any earlier one.
	 */
	public void addListener(NodeId nodeId, UaNodeIoListener listener) {
		// ConcurrentHashMap rejects null keys and values, so a null nodeId or listener throws
		// NullPointerException.
		listeners.put(nodeId, listener);
	}

	@Override
	public EnumSet<AccessLevel> onGetUserAccessLevel(ServiceContext serviceContext, NodeId nodeId,
			UaVariable node) {
		UaVariableIoListener l = getVariableListener(nodeId);
		// Only the nodeId selects the listener; the UaVariable argument is not used.
		return l == null ? null : l.onGetUserAccessLevel(serviceContext);
	}

	@Override
	public Boolean onGetUserExecutable(ServiceContext serviceContext, NodeId nodeId, UaMethod node) {
		// Always null, so in a chain the other listeners alone decide whether a method may be
		// executed.
		return null;
	}

	@Override
	public EnumSet<WriteAccess> onGetUserWriteMask(ServiceContext serviceContext, NodeId nodeId, UaNode node) {
		UaNodeIoListener l = getListener(nodeId);
		return l == null ? null : l.onGetUserWriteMask(serviceContext);
	}

	@Override
	public boolean onReadNonValue(ServiceContext serviceContext, NodeId nodeId, UaNode node,
			UnsignedInteger attributeId, DataValue dataValue) throws StatusException {
		UaNodeIoListener l = getListener(nodeId);
		// False when there is no listener; otherwise the listener's answer, and its
		// StatusException passes through unchanged.
		return l != null && l.onReadNonValue(serviceContext, attributeId, dataValue);
	}

	@Override
	public boolean onReadValue(ServiceContext serviceContext, NodeId nodeId, UaVariable node,
			NumericRange indexRange, TimestampsToReturn timestampsToReturn, DateTime minTimestamp,
			DataValue dataValue) throws StatusException {
		UaVariableIoListener l = getVariableListener(nodeId);
		return l != null && l.onReadValue(serviceContext, indexRange, timestampsToReturn, minTimestamp, dataValue);
	}

	@Override
	public boolean onWriteNonValue(ServiceContext serviceContext, NodeId nodeId, UaNode node,
			UnsignedInteger attributeId, DataValue dataValue) throws StatusException {
		UaNodeIoListener l = getListener(nodeId);
		return l != null && l.onWriteNonValue(serviceContext, attributeId, dataValue);
	}

	@Override
	public boolean onWriteValue(ServiceContext serviceContext, NodeId nodeId, UaVariable node,
			NumericRange indexRange, DataValue dataValue) throws StatusException {
		UaVariableIoListener l = getVariableListener(nodeId);
		return l != null && l.onWriteValue(serviceContext, indexRange, dataValue);
	}

	private UaNodeIoListener getListener(NodeId nodeId) {
		// The null check is needed because ConcurrentHashMap.get(null) throws
		// NullPointerException.
		return nodeId == null ? null : listeners.get(nodeId);
	}

	private UaVariableIoListener getVariableListener(NodeId nodeId) {
		UaNodeIoListener l = getListener(nodeId);
		// A listener that implements only UaNodeIoListener is hidden here. Its node then gets a
		// null access level and unhandled value reads and writes, while its non-value calls still
		// reach it.
		return l instanceof UaVariableIoListener ? (UaVariableIoListener) l : null;
	}
}
