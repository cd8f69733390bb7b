package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

/**
 * A level alarm where multiple active states can be true at the same time.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=10060")
public interface NonExclusiveLevelAlarmType extends NonExclusiveLimitAlarmType {
}
