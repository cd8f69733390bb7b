/*
 * Concrete client-side class for the semantic change event type, tied by its annotation to the
 * type definition id shown, inheriting everything from its base.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A semantic change has happened within a server.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2738")
public class SemanticChangeEventTypeImpl extends SemanticChangeEventTypeImplBase {
  /**
   * Forwards all four arguments unchanged to the base constructor and adds no state or validation.
   */
  public SemanticChangeEventTypeImpl(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
