/*
 * Abstract layer joining DataItemTypeImpl to the DiscreteItemType interface, with no added
 * members, so discrete items read and write exactly like plain data items.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.DiscreteItemType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A process value that does not represent an analog value.
 */
public abstract class DiscreteItemTypeImplBase extends DataItemTypeImpl implements DiscreteItemType {
  /**
   * Protected, so instances come only through a subclass.
   */
  protected DiscreteItemTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

}
