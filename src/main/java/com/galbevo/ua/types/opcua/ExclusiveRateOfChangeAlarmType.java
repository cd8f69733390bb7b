package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

/**
 * Used to alarm a rate of change of the value which, due to the sign of the
 * rate of change (plus or minus) and the associated limits, can only be active
 * in one state at a time.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=9623")
public interface ExclusiveRateOfChangeAlarmType extends ExclusiveLimitAlarmType {
}
