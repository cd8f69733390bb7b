/*
 * Abstract layer placing DeviceFailureEventType under SystemEventTypeNode, so its fields and
 * behaviour come from that event node class. It declares no accessors and only forwards
 * construction and the afterCreate hook.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.DeviceFailureEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A server-side node representing an instance of {@link DeviceFailureEventType}.
 */
public abstract class DeviceFailureEventTypeNodeBase extends SystemEventTypeNode implements
		DeviceFailureEventType {

	protected DeviceFailureEventTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/**
	 * The type declares no children of its own, so only the inherited setup runs.
	 */
	@Override
	public void afterCreate() {
		// Keep this call in any override, or the setup inherited from SystemEventTypeNode does not
		// run.
		super.afterCreate();
	}
}
