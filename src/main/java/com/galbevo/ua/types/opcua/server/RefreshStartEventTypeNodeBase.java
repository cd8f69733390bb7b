/*
 * Abstract base for the refresh-start event node; it defines no properties, components or methods,
 * and afterCreate only defers to the system event node, so every behaviour is inherited.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.RefreshStartEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A RefreshStartEventTypeNodeBase.
 */
public abstract class RefreshStartEventTypeNodeBase extends SystemEventTypeNode implements RefreshStartEventType {

	protected RefreshStartEventTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	public void afterCreate() {
		super.afterCreate();
	}
}
