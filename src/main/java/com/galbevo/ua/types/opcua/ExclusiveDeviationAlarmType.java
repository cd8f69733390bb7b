package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.NodeId;

/**
 * Sub-type of ExclusiveLimitAlarmType that identifies that the Alarm uses a
 * Setpoint value rather than fixed values for the alarm limits.
 * <p>
 * The value of the Setpoint variable is used as the base value for the alarm
 * limits.</p>
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=9764")
public interface ExclusiveDeviationAlarmType extends ExclusiveLimitAlarmType {
  /**
   * Interface fields are implicitly public, static and final, so this constant is as visible as
   * the others.
   */
  static final String SETPOINT_NODE = "SetpointNode";

  @Mandatory
  UaProperty getSetpointNodeNode();

  /**
   * This holds the NodeId of the variable that provides the setpoint, not the setpoint value.
   * Clients read that node to get the limit base.
   */
  @Mandatory
  NodeId getSetpointNode();

  @Mandatory
  void setSetpointNode(NodeId setpointNode) throws StatusException;

}
