/*
 * Provides one shared placeholder node per NodeId for nodes that references point to but this
 * server does not hold. getNode first looks in a concurrent map; on a miss it asks the
 * NodeManagerTable for the manager of the id's namespace, builds a UaExternalNodeImpl owned by
 * that manager, and stores it with putIfAbsent. The table is given at construction and is only
 * read here, to pick the owning manager. The map only grows: nothing shown here removes a
 * placeholder.
 */
package com.galbevo.ua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.server.nodes.UaExternalNode;
import com.galbevo.ua.server.nodes.UaExternalNodeImpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.core.StatusCodes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps the placeholder nodes ({@link UaExternalNode}) for nodes that are referenced but not
 * known in this server. It is not a NodeManager, since it is created inside the NodeManagerTable
 * constructor, before the server can register node managers.
 */
public class ExternalNodeManager {

	private static final Logger logger = LoggerFactory.getLogger(ExternalNodeManager.class);

	/**
	 * Used only to find the manager that owns a new placeholder; it is never replaced.
	 */
	private final NodeManagerTable nodeManagerTable;

	/**
	 * One placeholder per NodeId, so that references to the same external node share the target
	 * object.
	 */
	private final Map<NodeId, UaExternalNode> nodes = new ConcurrentHashMap<NodeId, UaExternalNode>();

	public ExternalNodeManager(NodeManagerTable nodeManagerTable) {
		this.nodeManagerTable = nodeManagerTable;
	}

	/**
	 * Returns the placeholder for the node, creating it on first use. The placeholder belongs to
	 * the NodeManagerUaNode of its namespace, or to the root node manager when its namespace has
	 * none.
	 *
	 * @param nodeId
	 *            the id of the external node
	 * @return the placeholder node
	 * @throws StatusException
	 *             Bad_NodeIdInvalid for a null id; Bad_NodeIdUnknown if no node manager can hold
	 *             the placeholder
	 */
	public UaNode getNode(NodeId nodeId) throws StatusException {
		// Null or null-valued ids are rejected before the map is touched, so they never become
		// keys.
		if (NodeId.isNull(nodeId))
			throw new StatusException("nodeId==null", StatusCodes.Bad_NodeIdInvalid);
		UaExternalNode node = nodes.get(nodeId);
		if (node == null) {
			// The owner is looked up only on a miss, so later calls for the same id do not ask the
			// table again.
			final NodeManagerUaNode nodeManager = getNodeManager(nodeId);
			// Reached only when the namespace lookup failed and the table also has no root
			// manager.
			if (nodeManager == null)
				throw new StatusException("No node manager for external node " + nodeId,
						StatusCodes.Bad_NodeIdUnknown);
			final UaExternalNode newNode = new UaExternalNodeImpl(nodeManager, nodeId);
			// Two threads can miss at the same time and each build a placeholder; putIfAbsent
			// keeps the first one stored and returns it to the other, whose object is dropped, so
			// every caller gets the same instance.
			node = nodes.putIfAbsent(nodeId, newNode);
			if (node == null) {
				// Logged only by the thread whose placeholder was stored, so each id is logged
				// once.
				logger.debug("getNode: created external node {}", nodeId);
				node = newNode;
			}
		}
		return node;
	}

	private NodeManagerUaNode getNodeManager(NodeId nodeId) {
		try {
			// A manager of another kind, a null result or a thrown StatusException all lead to the
			// root manager below.
			final NodeManager nm = nodeManagerTable.getNodeManager(nodeId);
			if (nm instanceof NodeManagerUaNode)
				return (NodeManagerUaNode) nm;
		} catch (StatusException e) {
			// No manager for the namespace: use the root manager
		}
		return nodeManagerTable.getNodeManagerRoot();
	}
}
