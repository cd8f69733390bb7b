/*
 * Abstract link from BaseEventTypeImpl to the SystemEventType interface that declares no accessors
 * of its own, so event behaviour is wholly inherited.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.SystemEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Abstract, so only subclasses such as SystemEventTypeImpl can be created.
 */
public abstract class SystemEventTypeImplBase extends BaseEventTypeImpl
    implements SystemEventType {

  /**
   * Node identity passes unchanged to BaseEventTypeImpl.
   */
  protected SystemEventTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
