package com.galbevo.ua.client;

import com.galbevo.ua.NodeMap;
import com.galbevo.ua.nodes.UaDataType;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaNodeFactory;
import com.galbevo.ua.nodes.UaNodeFactoryException;
import com.galbevo.ua.nodes.UaType;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.UnsignedLong;
import org.opcfoundation.ua.builtintypes.UnsignedShort;
import org.opcfoundation.ua.builtintypes.XmlElement;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.NodeClass;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Node Cache.
 */
public class NodeCache extends NodeMap {
	/**
	 * Stores a node and its timestamp.
	 */
	public class NodeCacheWrapper {
		/**
		 * Holds the UaNode itself for permanent entries or a SoftReference to it otherwise;
		 * getNode tells the two apart with instanceof.
		 */
		private final NodeId nodeId;
		private final Object node;

		private final DateTime timestamp;

		public NodeCacheWrapper(UaNode node, DateTime timestamp) {
			// A timestamp at or after DateTime.MAX_VALUE keeps a strong reference so the garbage
			// collector cannot drop the node; any other timestamp allows the node to be cleared
			// under memory pressure.
			if (isPermanentTimestamp(timestamp)) {
				this.node = node;
			} else {
				this.node = new SoftReference<UaNode>(node);
			}
			this.timestamp = timestamp;
			// Captured eagerly so the id is still available after the soft reference has been
			// cleared, for removal from the map.
			this.nodeId = node.getNodeId();
		}

		/**
		 * Get node
		 * 
		 * @return node
		 */
		public UaNode getNode() {
			if (node instanceof UaNode) {
				return (UaNode) node;
			} else {
				// Returns null once the garbage collector has cleared the referent.
				return ((Reference<UaNode>) node).get();
			}
		}

		/**
		 * Get NodeId
		 * 
		 * @return NodeId
		 */
		public NodeId getNodeId() {
			return nodeId;
		}

		/**
		 * Get timestamp
		 * 
		 * @return timestamp
		 */
		public DateTime getTimestamp() {
			return timestamp;
		}

		/**
		 * Check if cached valued is up-to-date
		 * 
		 * @param expirationTime
		 *            Time before which timestamp must not be
		 * @return true if valid
		 */
		public boolean isValid(DateTime expirationTime) {
			// Valid when the timestamp is at or after expirationTime, so an entry stamped
			// MAX_VALUE always passes.
			if (timestamp.compareTo(expirationTime) >= 0) {
				return true;
			}
			return false;
		}
	}

	private static Logger logger = LoggerFactory.getLogger(NodeCache.class);

	private int maxQueueLength;

	private long nodeMaxAgeInMillis;
	/**
	 * Holds every cached node, permanent ones included, keyed by NodeId.
	 */
	private final Map<NodeId, NodeCacheWrapper> wrappers = new ConcurrentHashMap<NodeId, NodeCacheWrapper>(
			32, 1.0f, 2);

	/**
	 * Only non-permanent wrappers, in insertion order, so trimQueue evicts the oldest first and
	 * never sees permanent entries.
	 */
	private final Queue<NodeCacheWrapper> queue = new LinkedList<NodeCacheWrapper>();

	/**
	 * Construct with given values
	 * 
	 * @param nodeFactory
	 *            Node factory
	 * @param maxQueueLength
	 * @param nodeMaxAgeInMillis
	 */
	public NodeCache(UaNodeFactory nodeFactory, int maxQueueLength,
			long nodeMaxAgeInMillis) {
		super(nodeFactory);
		this.maxQueueLength = maxQueueLength;
		this.nodeMaxAgeInMillis = nodeMaxAgeInMillis;
	}

	/**
	 * Add or update node
	 * 
	 * @param node
	 * @return Previous node or null if it did not exist
	 */
	@Override
	public UaNode addNode(UaNode node) {
		// This check runs before the timestamped add, so types never enter the eviction queue.
		if (node instanceof UaType) {
			// Everything that has node of class UaType will be permanently
			// stored as class UaType should not change
			return addPermanently(node);
		}
		return addNode(node, DateTime.currentTime());
	}

	/**
	 * Add or update node. Node will be stored permanently so that it is not
	 * lost by garbage collector.
	 * 
	 * @param node
	 * @return Previous node or null if it did not exist
	 */
	public UaNode addPermanently(UaNode node) {
		return addNode(node, DateTime.MAX_VALUE);
	}

	/**
	 * Remove all nodes
	 */
	@Override
	public void clear() {
		// The ConcurrentHashMap key set iterator is weakly consistent, so removing during
		// iteration does not throw ConcurrentModificationException.
		for (NodeId id : wrappers.keySet()) {
			remove(id);
		}
	}

	/**
	 * Get max queue length
	 * 
	 * @return max queue length
	 */
	public int getMaxQueueLength() {
		return maxQueueLength;
	}

	/**
	 * Get node.
	 * 
	 * @param nodeId
	 *            NodeId
	 * @return Valid node or null if not in cache or cache is not valid
	 */
	@Override
	public UaNode getNode(NodeId nodeId) {
		// A max age of 0 disables lookups, but addNode still stores entries.
		if (nodeMaxAgeInMillis == 0) {
			return null;
		}

		NodeCacheWrapper nodeCacheWrapper = wrappers.get(nodeId);

		if (nodeCacheWrapper == null) {
			return null;
		}

		// The cut-off is now minus the max age. For example, with a max age of 60000 ms and a
		// current time of 10:00:00, entries stamped before 09:59:00 are stale. Stale entries are
		// not removed here.
		GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTimeInMillis(System.currentTimeMillis() - nodeMaxAgeInMillis);
		DateTime expirationTime = new DateTime(calendar);

		if (nodeCacheWrapper.isValid(expirationTime)) {
			UaNode node = nodeCacheWrapper.getNode();
			// Drop the cleared entry so hasNode stops reporting it.
			if (node == null) {
				// Node is referenced by SoftReference and has been GC:ed
				synchronized (queue) {
					wrappers.remove(nodeId, nodeCacheWrapper);
					queue.remove(nodeCacheWrapper);
				}
			}
			return node;
		} else {
			return null;
		}
	}

	/**
	 * Get max age in ms. Node will not be return by {@link #getNode(NodeId)} if
	 * it is older than what this method returns.
	 * 
	 * @return max age in milliseconds
	 */
	public long getNodeMaxAgeInMillis() {
		return nodeMaxAgeInMillis;
	}

	/**
	 * Does the cache contain the node.
	 * 
	 * @param nodeId
	 *            NodeId
	 * @return true if contains
	 */
	@Override
	public boolean hasNode(NodeId nodeId) {
		// Ignores age and cleared references, so this can be true while getNode returns null.
		return wrappers.containsKey(nodeId);
	}

	/**
	 * Init all known data types to this node map.
	 * 
	 * @throws UaNodeFactoryException
	 *             if a problem occurs during node creation
	 */
	public void initDataTypes() throws UaNodeFactoryException {
		// Each parent type is added before its subtypes because the returned node is passed as
		// their parent.
		UaDataType baseDataType = (UaDataType) addType(NodeClass.DataType,
				Identifiers.BaseDataType, "BaseDataType", null);

		UaDataType number = addType(baseDataType, Identifiers.Number, "Number", null);

		UaDataType intDataType = addType(number, Identifiers.Integer, "Integer", Integer.class);
		addType(intDataType, Identifiers.SByte, "SByte", Byte.class);
		addType(intDataType, Identifiers.Int16, "Int16", Short.class);
		addType(intDataType, Identifiers.Int32, "Int32", Integer.class);
		addType(intDataType, Identifiers.Int64, "Int64", Long.class);

		UaDataType uintDataType = addType(number, Identifiers.UInteger, "UInteger",
				UnsignedInteger.class);
		addType(uintDataType, Identifiers.Byte, "Byte", UnsignedByte.class);
		addType(uintDataType, Identifiers.UInt16, "UInt16", UnsignedShort.class);
		addType(uintDataType, Identifiers.UInt32, "UInt32", UnsignedInteger.class);
		addType(uintDataType, Identifiers.UInt64, "UInt64", UnsignedLong.class);

		addType(number, Identifiers.Float, "Float", Float.class);
		UaDataType doubleDataType =
				addType(number, Identifiers.Double, "Double", Double.class);
		addType(doubleDataType, Identifiers.Duration, "Duration", Double.class);

		addType(baseDataType, Identifiers.Boolean, "Boolean", Boolean.class);
		addType(baseDataType, Identifiers.ByteString, "ByteString", byte[].class);
		addType(baseDataType, Identifiers.Enumeration, "Enumeration", Integer.class);
		addType(baseDataType, Identifiers.QualifiedName, "QualifiedName", QualifiedName.class);

		UaDataType dataTypeString =
				addType(baseDataType, Identifiers.String, "String", String.class);
		addType(dataTypeString, Identifiers.LocaleId, "LocaleId", Locale.class);

		addType(baseDataType, Identifiers.Guid, "GUID", UUID.class);
		UaDataType dateTime =
				addType(baseDataType, Identifiers.DateTime, "DateTime", DateTime.class);
		addType(dateTime, Identifiers.UtcTime, "UtcTime", DateTime.class);

		addType(baseDataType, Identifiers.DataValue, "DataValue", DataValue.class);
		addType(baseDataType, Identifiers.DiagnosticInfo, "DiagnosticInfo",
				DiagnosticInfo.class);
		addType(baseDataType, Identifiers.LocalizedText, "LocalizedText",
				LocalizedText.class);
		addType(baseDataType, Identifiers.ExpandedNodeId, "ExpandedNodeId",
				ExpandedNodeId.class);
		addType(baseDataType, Identifiers.NodeId, "NodeId", NodeId.class);
		addType(baseDataType, Identifiers.XmlElement, "XmlElement", XmlElement.class);
	}

	/**
	 * Remove node
	 * 
	 * @param nodeId
	 * @return Previous node or null if not found
	 */
	@Override
	public UaNode remove(NodeId nodeId) {
		NodeCacheWrapper wrapper;
		synchronized (queue) {
			wrapper = wrappers.remove(nodeId);
			// For an unknown id the wrapper is null, and the queue holds no null elements, so this
			// removes nothing.
			queue.remove(wrapper);
		}

		if (wrapper == null) {
			return null;
		}
		return wrapper.getNode();
	}

	@Override
	public UaNode remove(UaNode node) {
		return remove(node.getNodeId());
	}

	/**
	 * Set maximum queue length
	 * 
	 * @param maxQueueLength
	 */
	public void setMaxQueueLength(int maxQueueLength) {
		this.maxQueueLength = maxQueueLength;

		// Lowering the limit evicts surplus entries immediately.
		trimQueue();
	}

	/**
	 * Set maximum age of node.
	 * <p>
	 * Cached nodes will not be returned by
	 * {@link #getNode(org.opcfoundation.ua.builtintypes.NodeId)} if it is older
	 * than this value.</p>
	 * <p>
	 * Calling this method will not change any existing cached Nodes.</p>
	 * <p>
	 * A value of 0 milliseconds means that cache is not used.</p>
	 * 
	 * @param nodeMaxAgeInMillis
	 */
	public void setNodeMaxAgeInMillis(long nodeMaxAgeInMillis) {
		this.nodeMaxAgeInMillis = nodeMaxAgeInMillis;
	}

	/**
	 * Get size of the cache.
	 * 
	 * @return the cache size
	 */
	public int size() {
		return wrappers.size();
	}

	private void trimQueue() {
		logger.debug("trimQueue");
		// Evicts from the head, which is the earliest inserted wrapper.
		synchronized (queue) {
			while (queue.size() > maxQueueLength) {
				NodeCacheWrapper oldest = queue.peek();
				wrappers.remove(oldest.getNodeId());
				queue.poll();
			}
		}
	}

	/**
	 * Add node with explicit timestamp
	 * 
	 * @param node
	 * @param timestamp
	 * @return Previous node or null if it did not exist
	 */
	protected UaNode addNode(UaNode node, DateTime timestamp) {
		logger.debug("addNode: node={} Id={}", node.getBrowseName(),
				node.getNodeId());
		NodeCacheWrapper wrapper = new NodeCacheWrapper(node, timestamp);
		// Replaces any earlier wrapper for the same id, permanent or not.
		NodeCacheWrapper old;
		synchronized (queue) {
			old = wrappers.put(node.getNodeId(), wrapper);

			if (!isPermanentTimestamp(timestamp)) {
				// The new wrapper goes to the tail before the old one is dropped, so a re-added node
				// counts as newest before trimming.
				queue.add(wrapper);
				queue.remove(old);
				trimQueue();
			}
		}

		if (old == null) {
			return null;
		}
		return old.getNode();
	}

	/**
	 * The created node is registered through addNode, so UaType nodes become permanent.
	 */
	protected UaNode createNode(NodeClass nodeClass, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName, ExpandedNodeId typeDefinition)
			throws UaNodeFactoryException {
		UaNode node =
				nodeFactory.createNode(nodeClass, nodeId, browseName, displayName, typeDefinition);
		addNode(node);
		return node;
	}

	/**
	 * Anything at or beyond MAX_VALUE counts as permanent.
	 */
	protected boolean isPermanentTimestamp(DateTime timestamp) {
		if (timestamp.compareTo(DateTime.MAX_VALUE) >= 0) {
			return true;
		}

		return false;
	}
}
