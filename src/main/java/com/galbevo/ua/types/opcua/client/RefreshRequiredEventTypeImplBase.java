/*
 * Abstract base for the refresh-required event type that attaches the RefreshRequiredEventType
 * interface to SystemEventTypeImpl and adds no properties of its own.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.RefreshRequiredEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Indicates that a refresh is required.
 */
public abstract class RefreshRequiredEventTypeImplBase extends SystemEventTypeImpl implements RefreshRequiredEventType {
  /**
   * Protected so only subclasses build it; all four arguments pass straight to
   * SystemEventTypeImpl.
   */
  protected RefreshRequiredEventTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
