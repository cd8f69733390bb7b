/*
 * Routes IoManager callbacks by type. For each call it starts at the node's type definition and
 * walks up through getSuperType, collecting the listeners registered for those type NodeIds, then
 * consults them in that order. A listener registered for a supertype therefore covers the
 * instances of every subtype, unless a listener of a more specific type answers first. The list is
 * rebuilt on every call, so an addListener takes effect on the next call.
 */
package com.galbevo.ua.server.io;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.WriteAccess;
import com.galbevo.ua.nodes.UaInstance;
import com.galbevo.ua.nodes.UaMethod;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaType;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.ServiceContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.AccessLevel;
import org.opcfoundation.ua.core.TimestampsToReturn;
import org.opcfoundation.ua.utils.NumericRange;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Forwards the IoManager calls of a node to the UaTypeIoListeners registered for its type
 * definition or any of its supertypes, the most specific type first. Reads and writes stop at
 * the first listener that returns true; the getters take the first non-null answer.
 */
public class TypeIoManagerListener implements IoManagerListener {

	private static final Logger logger = LoggerFactory.getLogger(TypeIoManagerListener.class);

	/**
	 * ConcurrentHashMap rejects a null type id or listener with NullPointerException.
	 */
	private final Map<NodeId, UaTypeIoListener> listeners = new ConcurrentHashMap<NodeId, UaTypeIoListener>();

	/**
	 * Sets the listener of a type, replacing any earlier one.
	 */
	public void addListener(NodeId typeId, UaTypeIoListener listener) {
		listeners.put(typeId, listener);
	}

	@Override
	public EnumSet<AccessLevel> onGetUserAccessLevel(ServiceContext serviceContext, NodeId nodeId,
			UaVariable node) {
		// Unlike the chain, answers are not intersected: the most specific type with an answer
		// wins outright, even if a supertype listener would be stricter.
		for (UaTypeIoListener l : getListeners(node)) {
			EnumSet<AccessLevel> result = l.onGetUserAccessLevel(serviceContext, nodeId, node);
			if (result != null)
				return result;
		}
		return null;
	}

	@Override
	public Boolean onGetUserExecutable(ServiceContext serviceContext, NodeId nodeId, UaMethod node) {
		for (UaTypeIoListener l : getListeners(node)) {
			Boolean result = l.onGetUserExecutable(serviceContext, nodeId, node);
			if (result != null)
				return result;
		}
		return null;
	}

	@Override
	public EnumSet<WriteAccess> onGetUserWriteMask(ServiceContext serviceContext, NodeId nodeId, UaNode node) {
		for (UaTypeIoListener l : getListeners(node)) {
			EnumSet<WriteAccess> result = l.onGetUserWriteMask(serviceContext, nodeId, node);
			if (result != null)
				return result;
		}
		return null;
	}

	@Override
	public boolean onReadNonValue(ServiceContext serviceContext, NodeId nodeId, UaNode node,
			UnsignedInteger attributeId, DataValue dataValue) throws StatusException {
		for (UaTypeIoListener l : getListeners(node))
			if (l.onReadNonValue(serviceContext, nodeId, node, attributeId, dataValue))
				return true;
		// With no listeners found, false tells the caller the read was not handled.
		return false;
	}

	@Override
	public boolean onReadValue(ServiceContext serviceContext, NodeId nodeId, UaVariable node,
			NumericRange indexRange, TimestampsToReturn timestampsToReturn, DateTime minTimestamp,
			DataValue dataValue) throws StatusException {
		for (UaTypeIoListener l : getListeners(node))
			if (l.onReadValue(serviceContext, nodeId, node, indexRange, timestampsToReturn, minTimestamp, dataValue))
				return true;
		return false;
	}

	@Override
	public boolean onWriteNonValue(ServiceContext serviceContext, NodeId nodeId, UaNode node,
			UnsignedInteger attributeId, DataValue dataValue) throws StatusException {
		for (UaTypeIoListener l : getListeners(node))
			if (l.onWriteNonValue(serviceContext, nodeId, node, attributeId, dataValue))
				return true;
		return false;
	}

	@Override
	public boolean onWriteValue(ServiceContext serviceContext, NodeId nodeId, UaVariable node,
			NumericRange indexRange, DataValue dataValue) throws StatusException {
		for (UaTypeIoListener l : getListeners(node))
			if (l.onWriteValue(serviceContext, nodeId, node, indexRange, dataValue))
				return true;
		return false;
	}

	/**
	 * Collects the listeners of the type definition of the node and its supertypes.
	 */
	private List<UaTypeIoListener> getListeners(UaNode node) {
		// Skips the type walk when nothing is registered. Type nodes, other non-instance nodes and
		// a null node never reach a type listener.
		if (listeners.isEmpty() || !(node instanceof UaInstance))
			return Collections.emptyList();
		List<UaTypeIoListener> result = new ArrayList<UaTypeIoListener>();
		try {
			UaType type = ((UaInstance) node).getTypeDefinition();
			// The depth limit guards against a cyclic supertype chain
			for (int depth = 0; type != null && depth < 100; depth++) {
				// Example: for an instance of T, where T extends S and S extends a base type with
				// listeners on T and the base type, the result is [T's, base's]. Types without a
				// listener add nothing.
				UaTypeIoListener l = listeners.get(type.getNodeId());
				if (l != null)
					result.add(l);
				// The walk ends when getSuperType returns null, or after 100 steps even if it does
				// not.
				type = type.getSuperType();
			}
		} catch (RuntimeException e) {
			// Listeners found before the failure stay in result and are still returned, so a
			// broken supertype link drops only the listeners above it.
			logger.debug("Cannot resolve the type of node {}", node.getNodeId(), e);
		}
		return result;
	}
}
