package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

/**
 * BaseModelChangeEventType defines event subtypes used to notify Clients of
 * AddressSpace changes and provides properties common to all such Events.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2132")
public interface BaseModelChangeEventType extends BaseEventType {
}
