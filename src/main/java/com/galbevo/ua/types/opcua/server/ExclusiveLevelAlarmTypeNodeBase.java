/*
 * Base for exclusive level alarm nodes. It joins the ExclusiveLevelAlarmType interface to the
 * exclusive limit alarm node and declares no accessors or children of its own.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.ExclusiveLevelAlarmType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class ExclusiveLevelAlarmTypeNodeBase extends ExclusiveLimitAlarmTypeNode implements ExclusiveLevelAlarmType {

	protected ExclusiveLevelAlarmTypeNodeBase(com.galbevo.ua.server.NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		// Only the inherited setup runs, and that setup already covers the ActiveState and
		// LimitState children.
		super.afterCreate();

	}


}
