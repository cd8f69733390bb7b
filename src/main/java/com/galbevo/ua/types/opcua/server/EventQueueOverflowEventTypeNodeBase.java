/*
 * Base for event-queue-overflow event nodes. It joins the EventQueueOverflowEventType interface to
 * the inherited base event node structure and adds no fields of its own.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.EventQueueOverflowEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class EventQueueOverflowEventTypeNodeBase extends BaseEventTypeNode implements EventQueueOverflowEventType {

	protected EventQueueOverflowEventTypeNodeBase(com.galbevo.ua.server.NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		// Only the inherited setup runs. The fixed source name is set by the concrete subclass
		// after this returns.
		super.afterCreate();

	}


}
