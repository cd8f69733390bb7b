/*
 * Concrete subclass tagged with a TypeDefinitionId annotation carrying the type's node id; it adds
 * no members, so every accessor comes from OptionSetTypeImplBase.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Client code for OPC UA Type 'http://opcfoundation.org/UA/:OptionSetType'
 * with nodeId 'nsu=http://opcfoundation.org/UA/;i=11487'
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11487")
public class OptionSetTypeImpl extends OptionSetTypeImplBase {

  /**
   * Public, unlike the abstract base's protected constructor, so this is the class that gets
   * instantiated.
   */
  public OptionSetTypeImpl(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
