/*
 * Abstract link between BaseConditionClassTypeImpl and the SystemConditionClassType interface that
 * declares no members beyond a forwarding constructor, so all behaviour is inherited.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.SystemConditionClassType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Abstract, so instances come only from a subclass such as SystemConditionClassTypeImpl.
 */
public abstract class SystemConditionClassTypeImplBase
    extends BaseConditionClassTypeImpl implements SystemConditionClassType {

  /**
   * Passes node identity straight to BaseConditionClassTypeImpl.
   */
  protected SystemConditionClassTypeImplBase(AddressSpace addressSpace,
      NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
