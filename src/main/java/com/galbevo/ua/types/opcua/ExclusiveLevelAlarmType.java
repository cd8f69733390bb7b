package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

/**
 * Identifies that the Condition represents a level Alarm that uses exactly
 * one of the limits defined for LimitAlarms at a time.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=9482")
public interface ExclusiveLevelAlarmType extends ExclusiveLimitAlarmType {
}
