package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

/**
 * A type information interface for TripAlarmType.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=10751")
public interface TripAlarmType extends OffNormalAlarmType {
}
