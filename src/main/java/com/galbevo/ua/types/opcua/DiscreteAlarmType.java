package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

/**
 * Identifies that the Condition represents a discrete Alarm. It provides the
 * same functionality as AlarmConditionType and does not add Properties,
 * Methods, or Behaviour.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=10523")
public interface DiscreteAlarmType extends AlarmConditionType {
}
