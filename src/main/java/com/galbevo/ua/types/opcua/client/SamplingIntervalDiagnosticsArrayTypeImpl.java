/*
 * Concrete client-side class for the variable holding an array of sampling interval diagnostics,
 * tied by its annotation to the type definition id shown, with all behavior inherited.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Summary information for sampling rates maintained by the server.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2164")
public class SamplingIntervalDiagnosticsArrayTypeImpl extends SamplingIntervalDiagnosticsArrayTypeImplBase {
  /**
   * Forwards all four arguments unchanged to the base constructor and adds no state or validation.
   */
  public SamplingIntervalDiagnosticsArrayTypeImpl(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
