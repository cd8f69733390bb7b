/*
 * Abstract base for the refresh-end event type that attaches the RefreshEndEventType interface to
 * SystemEventTypeImpl and adds no properties of its own.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.RefreshEndEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Indicates the end of a refresh operation.
 */
public abstract class RefreshEndEventTypeImplBase extends SystemEventTypeImpl implements RefreshEndEventType {
  /**
   * Protected so only subclasses build it; all four arguments go straight to SystemEventTypeImpl.
   */
  protected RefreshEndEventTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
