/*
 * Empty interface that ties OffNormalAlarmType to one OPC UA type definition id.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11753")
public interface SystemOffNormalAlarmType extends OffNormalAlarmType {

}
