/*
 * A base class for aggregate function nodes that adds no members beyond BaseObjectTypeNode. It
 * only forwards construction and afterCreate to its parent.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AggregateFunctionType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class AggregateFunctionTypeNodeBase extends
		BaseObjectTypeNode implements AggregateFunctionType {

	protected AggregateFunctionTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		// There are no extra components to initialise, so only the parent's setup runs.
		super.afterCreate();
	}
}
