/*
 * Holds one entry of a predefined-node id list as an immutable pair: the identifier value and its
 * NodeClass. Both are fixed at construction and only read back. toString shows both parts, for
 * logs and debugging.
 */
package com.galbevo.ua.server;

import org.opcfoundation.ua.core.NodeClass;

/**
 * The identifier value of a predefined node (an UnsignedInteger or a String, without namespace)
 * and its NodeClass, as read from an id list for the model parser.
 */
public class PredefinedIdPair {

	private final Object id;

	private final NodeClass nodeClass;

	public PredefinedIdPair(Object id, NodeClass nodeClass) {
		this.id = id;
		this.nodeClass = nodeClass;
	}

	/**
	 * @return the identifier value, used as the value part of a NodeId
	 */
	public Object getId() {
		return id;
	}

	/**
	 * @return the NodeClass; Unspecified when the list does not define it
	 */
	public NodeClass getNodeClass() {
		return nodeClass;
	}

	@Override
	public String toString() {
		return "PredefinedIdPair [id=" + id + ", nodeClass=" + nodeClass + "]";
	}
}
