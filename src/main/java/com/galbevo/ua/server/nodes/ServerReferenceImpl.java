/*
 * Package-private concrete server reference that passes the reference type, parent node and target
 * node unchanged to the UaServerReference constructor.
 */
package com.galbevo.ua.server.nodes;

import com.galbevo.ua.nodes.UaNode;

import org.opcfoundation.ua.builtintypes.NodeId;

final class ServerReferenceImpl extends UaServerReference {
	public ServerReferenceImpl(NodeId referenceTypeId, UaNode parent,
			UaNode node) {
		super(referenceTypeId, parent, node);
	}
}
