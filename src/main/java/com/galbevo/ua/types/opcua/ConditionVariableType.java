package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.DateTime;

/**
 * Data variable of a Condition that carries the timestamp of its last change.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=9002")
public interface ConditionVariableType extends BaseDataVariableType {
  /**
   * SourceTimestamp is a separate property node. It is not the timestamp inside the variable's
   * DataValue.
   */
  public static final String SOURCE_TIMESTAMP = "SourceTimestamp";

  @Mandatory
  UaProperty getSourceTimestampNode();

  /**
   * Update this together with the value on each state transition, so clients see when the change
   * happened.
   */
  @Mandatory
  DateTime getSourceTimestamp();

  /**
   * <p>
   * SourceTimestamp identifies the time of the last transition of the Condition
   * to a new State.
   * </p>
   *
   * @param value DateTime
   */
  @Mandatory
  void setSourceTimestamp(DateTime value) throws StatusException;
}
