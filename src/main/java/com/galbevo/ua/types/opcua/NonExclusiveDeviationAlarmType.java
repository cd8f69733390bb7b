package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.NodeId;

/**
 * A limits deviation alarm where multiple active states can be true at the same
 * time.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=10368")
public interface NonExclusiveDeviationAlarmType extends
		NonExclusiveLimitAlarmType {
	/**
	 * Holds the NodeId of the setpoint variable that the deviation is measured against, not the
	 * setpoint value itself.
	 */
	String SETPOINT_NODE = "SetpointNode";
	@Mandatory
	UaProperty getSetpointNodeNode();
	@Mandatory
	NodeId getSetpointNode();
	@Mandatory
	void setSetpointNode(NodeId value) throws StatusException;
}
