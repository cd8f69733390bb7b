/*
 * Concrete node for the event-queue-overflow event. After the inherited setup it presets the
 * source name to a fixed string, so every instance created this way reports that same source.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * The annotation gives the type definition NodeId in namespace-URI string form.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=3035")
public class EventQueueOverflowEventTypeNode extends EventQueueOverflowEventTypeNodeBase {

	protected EventQueueOverflowEventTypeNode(com.galbevo.ua.server.NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		// The inherited setup must run first, so the source name is written to a fully created
		// node.
		super.afterCreate();

		setSourceName("Internal/EventQueueOverflow");

	}


}
