package com.galbevo.ua.server;

import com.galbevo.ua.NodeMap;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaNodeFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

import org.opcfoundation.ua.builtintypes.NodeId;

/**
 * A basic implementation of the NodeMap
 * 
 */
public class NodeMapUaNode extends NodeMap {

	/**
	 * Keyed by NodeId. The default map is sorted and allows concurrent access.
	 */
	private Map<NodeId, UaNode> nodes;

	/**
	 * Construct a default NodeMap with a new ConcurrentSkipListMap for the
	 * nodes
	 * 
	 * @param nodeFactory
	 *            the node factory
	 */
	public NodeMapUaNode(UaNodeFactory nodeFactory) {
		super(nodeFactory);
		nodes = new ConcurrentSkipListMap<>();
	}

	/**
	 * Construct a NodeMap with a defined Map for the nodes
	 * 
	 * @param nodeFactory
	 *            the node factory
	 * @param nodes
	 *            the map that holds the nodes
	 */
	public NodeMapUaNode(UaNodeFactory nodeFactory, Map<NodeId, UaNode> nodes) {
		super(nodeFactory);
		// The given map is used directly; later changes made through either reference affect both.
		this.nodes = nodes;
	}

	@Override
	public UaNode addNode(UaNode node) {
		// A node with the same NodeId replaces the stored one, which is returned.
		UaNode prev = nodes.put(node.getNodeId(), node);
		return prev;
	}

	@Override
	public void clear() {
		// Removes through remove() so that overrides of remove see every node. This requires a map
		// that allows removal while its key set is iterated.
		for (NodeId n : nodes.keySet()) {
			remove(n);
		}
	}

	@Override
	public UaNode getNode(NodeId nodeId) {
		return nodes.get(nodeId);
	}

	@Override
	public boolean hasNode(NodeId nodeId) {
		return nodes.containsKey(nodeId);
	}

	@Override
	public UaNode remove(NodeId nodeId) {
		UaNode prev = nodes.remove(nodeId);
		return prev;
	}

}
