package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.NodeId;

/**
 * A type of alarm that is in an alarm state when the discrete value is not in
 * its normal state.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=10637")
public interface OffNormalAlarmType extends DiscreteAlarmType {
	/**
	 * Holds the NodeId of a variable whose value is the normal one, not the value itself. The
	 * alarm is active while the input differs from it.
	 */
	String NORMAL_STATE = "NormalState";
	@Mandatory
	UaProperty getNormalStateNode();
	@Mandatory
	NodeId getNormalState();
	@Mandatory
	void setNormalState(NodeId value) throws StatusException;
}
