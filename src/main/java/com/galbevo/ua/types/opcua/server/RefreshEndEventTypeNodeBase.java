/*
 * Abstract base for the refresh-end event node; it defines no properties, components or methods of
 * its own, so all state and behaviour come from the system event node type it extends.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.RefreshEndEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A RefreshEndEventTypeNodeBase.
 */
public abstract class RefreshEndEventTypeNodeBase extends SystemEventTypeNode implements RefreshEndEventType {

	protected RefreshEndEventTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	public void afterCreate() {
		super.afterCreate();
	}
}
