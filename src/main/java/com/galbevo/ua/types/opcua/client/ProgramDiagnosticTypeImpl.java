/*
 * Concrete class for program diagnostic nodes, tagged with its type node id; it declares only a
 * constructor, so every accessor comes from ProgramDiagnosticTypeImplBase.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Client code for OPC UA Type 'http://opcfoundation.org/UA/:ProgramDiagnosticType'
 * with nodeId 'nsu=http://opcfoundation.org/UA/;i=2380'
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2380")
public class ProgramDiagnosticTypeImpl extends ProgramDiagnosticTypeImplBase {

  /**
   * Hands all four arguments to the base constructor unchanged.
   */
  public ProgramDiagnosticTypeImpl(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
