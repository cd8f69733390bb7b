/*
 * Binds the off-normal alarm node it extends to the TripAlarmType interface without adding
 * children or behaviour. The constructor and afterCreate only hand control to the parent, so all
 * alarm state comes from the parent class.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.TripAlarmType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * TripAlarmType Node generated from the OPC UA NodeSet.
 */
public abstract class TripAlarmTypeNodeBase extends
		com.galbevo.ua.types.opcua.server.OffNormalAlarmTypeNode implements
		TripAlarmType {

	protected TripAlarmTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.TripAlarmType#afterCreate()
	 */
	@Override
	public void afterCreate() {
		super.afterCreate();
	}

}
