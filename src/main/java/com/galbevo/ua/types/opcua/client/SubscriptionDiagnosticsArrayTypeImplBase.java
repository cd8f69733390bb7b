/*
 * Abstract layer that only joins BaseDataVariableTypeImpl to the SubscriptionDiagnosticsArrayType
 * interface and adds no accessors of its own, so every value read and write is inherited.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.SubscriptionDiagnosticsArrayType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Abstract, so only SubscriptionDiagnosticsArrayTypeImpl or another subclass can be instantiated.
 */
public abstract class SubscriptionDiagnosticsArrayTypeImplBase
    extends BaseDataVariableTypeImpl implements SubscriptionDiagnosticsArrayType {

  /**
   * Forwards node identity unchanged to BaseDataVariableTypeImpl.
   */
  protected SubscriptionDiagnosticsArrayTypeImplBase(AddressSpace addressSpace,
      NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
