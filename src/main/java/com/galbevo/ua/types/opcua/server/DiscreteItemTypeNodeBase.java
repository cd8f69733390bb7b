/*
 * Base for discrete item variable nodes. It joins the DiscreteItemType interface to the inherited
 * data item node structure and declares no accessors or children of its own.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.DiscreteItemType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class DiscreteItemTypeNodeBase extends DataItemTypeNode implements DiscreteItemType {

	protected DiscreteItemTypeNodeBase(com.galbevo.ua.server.NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		// Only the inherited setup runs, because this class adds no children that need their own
		// creation hook.
		super.afterCreate();

	}


}
