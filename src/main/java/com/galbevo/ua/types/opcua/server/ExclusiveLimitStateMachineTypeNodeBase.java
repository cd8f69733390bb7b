/*
 * Abstract base that places the exclusive limit state machine node under the finite state machine
 * node and adds the ExclusiveLimitStateMachineType interface; its constructor and afterCreate only
 * pass through to the superclass.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.ExclusiveLimitStateMachineType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class ExclusiveLimitStateMachineTypeNodeBase extends
FiniteStateMachineTypeNode implements ExclusiveLimitStateMachineType {

	protected ExclusiveLimitStateMachineTypeNodeBase(
			NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}
	@Override
	public void afterCreate() {
		super.afterCreate();
	};
}
