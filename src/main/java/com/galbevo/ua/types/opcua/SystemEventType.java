/*
 * Empty interface that ties BaseEventType to one OPC UA type definition id;
 * SystemStatusChangeEventType extends it.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2130")
public interface SystemEventType extends BaseEventType {

}
