/*
 * Provides the server node for a DI connection point. afterCreate first finishes the inherited
 * topology element part and then the mandatory NetworkAddress group, which the getter finds by
 * browse name in the DI namespace.
 */
package com.galbevo.ua.types.di.server;

import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.di.ConnectionPointType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A server-side node representing an instance of {@link ConnectionPointType}. The inherited
 * topology element children are finished by TopologyElementTypeNode.
 */
public abstract class ConnectionPointTypeNodeBase extends TopologyElementTypeNode implements
		ConnectionPointType {

	protected ConnectionPointTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		super.afterCreate();
		// Runs after super.afterCreate, so the NetworkAddress group gets its own post-creation
		// step only once the inherited children are done.
		callAfterCreateIfExists(getNetworkAddressNode());
	}

	@Override
	@Mandatory
	public FunctionalGroupTypeNode getNetworkAddressNode() {
		// Narrows the return to FunctionalGroupTypeNode, and the cast throws ClassCastException if
		// the NetworkAddress child is another kind of node.
		return (FunctionalGroupTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/DI/", "NetworkAddress"));
	}
}
