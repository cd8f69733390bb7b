package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A base event used to indicate that an event subscription queue has
 * overflowed.
 */
@com.galbevo.ua.TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=3035")
public class EventQueueOverflowEventTypeImpl extends EventQueueOverflowEventTypeImplBase {

  /**
   * Only forwards to EventQueueOverflowEventTypeImplBase; the type definition is declared by the
   * class annotation.
   */
  public EventQueueOverflowEventTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
