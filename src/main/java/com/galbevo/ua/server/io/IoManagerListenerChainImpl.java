/*
 * Combines several IoManagerListeners behind one listener. The IoManager calls the chain, and each
 * method walks the shared listeners list in insertion order. The dispatch methods differ only in
 * how they merge answers: reads and writes stop at the first true, and the getters intersect or
 * AND the answers. addListeners, removeListeners and setListeners all edit the same list, and a
 * call already running keeps iterating the snapshot it started with.
 */
package com.galbevo.ua.server.io;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.WriteAccess;
import com.galbevo.ua.nodes.UaMethod;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.ServiceContext;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.AccessLevel;
import org.opcfoundation.ua.core.TimestampsToReturn;
import org.opcfoundation.ua.utils.NumericRange;

/**
 * Calls the listeners in order. A read or write stops at the first listener that returns true.
 * The getters combine every non-null answer: access levels and write masks are intersected and
 * executability must be granted by all, so a listener appended after the default listener (for
 * example by UaServer) can still restrict what a user may do.
 */
public class IoManagerListenerChainImpl implements IoManagerListenerChain {

	/**
	 * Copy-on-write, so the dispatch loops iterate a snapshot. Editing the chain from another
	 * thread, or from inside a listener, neither throws ConcurrentModificationException nor
	 * changes a loop already running.
	 */
	private final List<IoManagerListener> listeners = new CopyOnWriteArrayList<IoManagerListener>();

	@Override
	public void addListeners(IoManagerListener... newListeners) {
		// Nulls are dropped, and a listener equal to one already in the chain is not added twice,
		// so it keeps the position where it was first added.
		for (IoManagerListener l : newListeners)
			if (l != null && !listeners.contains(l))
				listeners.add(l);
	}

	@Override
	public EnumSet<AccessLevel> onGetUserAccessLevel(ServiceContext serviceContext, NodeId nodeId,
			UaVariable node) {
		// Stays null while no listener answers, so an all-null chain returns null. Example: the
		// answers {CurrentRead, CurrentWrite}, null, {CurrentRead} give {CurrentRead}; any empty
		// answer makes the result empty.
		EnumSet<AccessLevel> result = null;
		for (IoManagerListener l : listeners) {
			EnumSet<AccessLevel> al = l.onGetUserAccessLevel(serviceContext, nodeId, node);
			if (al == null)
				continue;
			// Copied, so the sets returned by the listeners are never modified
			if (result == null)
				result = EnumSet.copyOf(al);
			else
				result.retainAll(al);
		}
		return result;
	}

	@Override
	public Boolean onGetUserExecutable(ServiceContext serviceContext, NodeId nodeId, UaMethod node) {
		Boolean result = null;
		for (IoManagerListener l : listeners) {
			Boolean e = l.onGetUserExecutable(serviceContext, nodeId, node);
			if (e == null)
				continue;
			// The first non-null answer seeds the result as itself, and later answers are ANDed
			// into it. Example: true, null, false gives false, and a single true gives true.
			result = (result == null ? true : result) && e;
		}
		// IoManager unboxes the answer, so no answer at all means not executable
		return result == null ? Boolean.FALSE : result;
	}

	@Override
	public EnumSet<WriteAccess> onGetUserWriteMask(ServiceContext serviceContext, NodeId nodeId, UaNode node) {
		EnumSet<WriteAccess> result = null;
		for (IoManagerListener l : listeners) {
			EnumSet<WriteAccess> wm = l.onGetUserWriteMask(serviceContext, nodeId, node);
			if (wm == null)
				continue;
			if (result == null)
				result = EnumSet.copyOf(wm);
			else
				result.retainAll(wm);
		}
		return result;
	}

	@Override
	public boolean onReadNonValue(ServiceContext serviceContext, NodeId nodeId, UaNode node,
			UnsignedInteger attributeId, DataValue dataValue) throws StatusException {
		// Listeners after the first true are not called. A StatusException from any listener
		// leaves the loop and reaches the caller, so later listeners are skipped as well.
		for (IoManagerListener l : listeners)
			if (l.onReadNonValue(serviceContext, nodeId, node, attributeId, dataValue))
				return true;
		return false;
	}

	@Override
	public boolean onReadValue(ServiceContext serviceContext, NodeId nodeId, UaVariable node,
			NumericRange indexRange, TimestampsToReturn timestampsToReturn, DateTime minTimestamp,
			DataValue dataValue) throws StatusException {
		for (IoManagerListener l : listeners)
			if (l.onReadValue(serviceContext, nodeId, node, indexRange, timestampsToReturn, minTimestamp,
					dataValue))
				return true;
		return false;
	}

	@Override
	public boolean onWriteNonValue(ServiceContext serviceContext, NodeId nodeId, UaNode node,
			UnsignedInteger attributeId, DataValue dataValue) throws StatusException {
		for (IoManagerListener l : listeners)
			if (l.onWriteNonValue(serviceContext, nodeId, node, attributeId, dataValue))
				return true;
		return false;
	}

	@Override
	public boolean onWriteValue(ServiceContext serviceContext, NodeId nodeId, UaVariable node,
			NumericRange indexRange, DataValue dataValue) throws StatusException {
		for (IoManagerListener l : listeners)
			if (l.onWriteValue(serviceContext, nodeId, node, indexRange, dataValue))
				return true;
		return false;
	}

	@Override
	public void removeListeners(IoManagerListener... oldListeners) {
		// Listeners not in the chain are ignored; equality decides what matches.
		listeners.removeAll(Arrays.asList(oldListeners));
	}

	@Override
	public void setListeners(IoManagerListener... newListeners) {
		listeners.clear();
		// With no arguments the chain ends up empty; nulls and duplicates are filtered as in
		// addListeners.
		addListeners(newListeners);
	}
}
