/*
 * Abstract layer that makes the queue-overflow event a BaseEventTypeImpl implementing
 * EventQueueOverflowEventType, with no fields or accessors beyond those inherited.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.EventQueueOverflowEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A base event used to indicate that an event subscription queue has
 * overflowed.
 */
public abstract class EventQueueOverflowEventTypeImplBase extends BaseEventTypeImpl implements EventQueueOverflowEventType {
  /**
   * Kept protected; EventQueueOverflowEventTypeImpl is the concrete class to create.
   */
  protected EventQueueOverflowEventTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

}
