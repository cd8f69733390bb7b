package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

/** Special type of Event.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2131")
public interface DeviceFailureEventType extends SystemEventType {
}
