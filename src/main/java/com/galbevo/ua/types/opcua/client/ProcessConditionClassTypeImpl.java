/*
 * Concrete class for process condition classes, tagged with its type node id and adding nothing to
 * its abstract base.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Client code for OPC UA Type 'http://opcfoundation.org/UA/:ProcessConditionClassType'
 * with nodeId 'nsu=http://opcfoundation.org/UA/;i=11164'
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11164")
public class ProcessConditionClassTypeImpl extends ProcessConditionClassTypeImplBase {

  /**
   * Forwards its arguments unchanged; being public, it is the constructor used to create
   * instances.
   */
  public ProcessConditionClassTypeImpl(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
