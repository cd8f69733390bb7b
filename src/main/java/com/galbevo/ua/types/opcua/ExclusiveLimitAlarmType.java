package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;

import org.opcfoundation.ua.builtintypes.LocalizedText;

/**
 * Identifies that the Condition represents a discrete Alarm that has been
 * configured to use exactly one of the limits defined for LimitAlarms.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=9341")
public interface ExclusiveLimitAlarmType extends LimitAlarmType {
  public static final String LIMIT_STATE = "LimitState";

  public static final String ACTIVE_STATE = "ActiveState";

  @Mandatory
  @Override
  TwoStateVariableType getActiveStateNode();

  @Mandatory
  @Override
  void setActiveState(LocalizedText activeState) throws StatusException;

  @Mandatory
  @Override
  LocalizedText getActiveState();

  /**
   * Only the node is exposed here, with no value getter or setter. The current limit is read
   * through the state machine.
   */
  @Mandatory
  ExclusiveLimitStateMachineType getLimitStateNode();
}
