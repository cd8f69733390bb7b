package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

/**
 * An ExclusiveLimitStateMachineType identifies that a substate of ActiveState
 * contains exactly one of the limits defined for LimitAlarms.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=9318")
public interface ExclusiveLimitStateMachineType extends FiniteStateMachineType {
  /**
   * These are the four limit states, and exactly one is current while the alarm is active.
   */
  public static final String HIGH_HIGH = "HighHigh";

  public static final String HIGH = "High";

  public static final String LOW = "Low";

  public static final String LOW_LOW = "LowLow";

  /**
   * Named transitions only connect a limit with its adjacent, more severe limit. None goes
   * directly between Low and High.
   */
  public static final String LOW_LOW_TO_LOW = "LowLowToLow";

  public static final String LOW_TO_LOW_LOW = "LowToLowLow";

  public static final String HIGH_HIGH_TO_HIGH = "HighHighToHigh";

  public static final String HIGH_TO_HIGH_HIGH = "HighToHighHigh";
}
