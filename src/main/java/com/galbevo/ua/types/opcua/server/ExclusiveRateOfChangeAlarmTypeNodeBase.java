/*
 * Abstract base that places the exclusive rate-of-change alarm node under the exclusive limit
 * alarm node and adds its interface; the constructor and afterCreate only delegate to the
 * superclass.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.ExclusiveRateOfChangeAlarmType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class ExclusiveRateOfChangeAlarmTypeNodeBase extends
ExclusiveLimitAlarmTypeNode implements ExclusiveRateOfChangeAlarmType {

	protected ExclusiveRateOfChangeAlarmTypeNodeBase(
			NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}
	@Override
	public void afterCreate() {
		super.afterCreate();
	};
}
