/*
 * Abstract base that declares the ProcessConditionClassType interface on top of
 * BaseConditionClassTypeImpl; it adds no properties or methods, so all behaviour is inherited.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.ProcessConditionClassType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Client code for OPC UA Type 'http://opcfoundation.org/UA/:ProcessConditionClassType'
 * with nodeId 'nsu=http://opcfoundation.org/UA/;i=11164'
 */
public abstract class ProcessConditionClassTypeImplBase extends BaseConditionClassTypeImpl implements ProcessConditionClassType {

  /**
   * Passes the node's identity straight to BaseConditionClassTypeImpl.
   */
  protected ProcessConditionClassTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
