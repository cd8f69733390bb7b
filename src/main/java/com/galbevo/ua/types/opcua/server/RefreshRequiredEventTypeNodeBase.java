/*
 * Abstract base for the refresh-required event node; it declares no properties, components or
 * methods, and its afterCreate only runs the system event node's hook, so all behaviour is
 * inherited.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.RefreshRequiredEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A RefreshRequiredEventTypeNodeBase.
 */
public abstract class RefreshRequiredEventTypeNodeBase extends SystemEventTypeNode implements RefreshRequiredEventType {

	protected RefreshRequiredEventTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	public void afterCreate() {
		super.afterCreate();
	}
}
