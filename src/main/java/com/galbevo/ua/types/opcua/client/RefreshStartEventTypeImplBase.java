/*
 * Abstract base for the refresh-start event type that attaches the RefreshStartEventType interface
 * to SystemEventTypeImpl and adds no properties of its own.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.RefreshStartEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Indicates the start of a refresh operation.
 */
public abstract class RefreshStartEventTypeImplBase extends SystemEventTypeImpl implements RefreshStartEventType {
  /**
   * Protected so only subclasses build it; all four arguments pass straight to
   * SystemEventTypeImpl.
   */
  protected RefreshStartEventTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
