package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

/**
 * A rate of change alarm where multiple active states can be true at the same
 * time.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=10214")
public interface NonExclusiveRateOfChangeAlarmType extends
		NonExclusiveLimitAlarmType {
}
