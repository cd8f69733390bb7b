/*
 * Gives generated object nodes two helpers on top of UaObjectNode: qualified names resolved by the
 * node manager, and a null-tolerant way to start a child's afterCreate.
 */
package com.galbevo.ua.server.nodes;

import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.server.GeneratedNode;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Base class of the generated object type nodes. The generated subclasses complete their
 * initialization in {@link #afterCreate()}, and let their generated children do the same with
 * {@link #callAfterCreateIfExists(UaNode)}.
 */
public abstract class AbstractGeneratedObjectNode extends UaObjectNode implements GeneratedNode {

	public AbstractGeneratedObjectNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/**
	 * The QualifiedName of the name in the namespace, with the namespace index of the server.
	 *
	 * @param namespaceUri
	 *            the namespace URI of the name
	 * @param name
	 *            the name
	 * @return the QualifiedName
	 */
	public QualifiedName getQualifiedName(String namespaceUri, String name) {
		// The namespace index is looked up through the node manager on each call, not cached in
		// the node.
		return getNodeManager().getQualifiedName(namespaceUri, name);
	}

	/**
	 * Calls afterCreate of the node, if it exists and is a generated node.
	 *
	 * @param node
	 *            a child node, or null if the child was not created
	 */
	protected void callAfterCreateIfExists(UaNode node) {
		// instanceof is false for null, so a missing child is skipped without a null check. A
		// child that is not a GeneratedNode is skipped too.
		if (node instanceof GeneratedNode)
			((GeneratedNode) node).afterCreate();
	}
}
