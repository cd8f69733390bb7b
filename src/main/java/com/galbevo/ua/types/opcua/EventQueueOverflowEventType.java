package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

/**
 * EventQueueOverflowEventType is an EventType that is reported by a Server when
 * an event queue overflows.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=3035")
public interface EventQueueOverflowEventType extends BaseEventType {
}
