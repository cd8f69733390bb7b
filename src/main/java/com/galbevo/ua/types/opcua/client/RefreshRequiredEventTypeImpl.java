/*
 * Concrete client-side class for the refresh-required event type, tied by its annotation to the
 * type definition id shown, inheriting everything from its base.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Indicates that a refresh is required.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2789")
public class RefreshRequiredEventTypeImpl extends RefreshRequiredEventTypeImplBase {
  /**
   * Forwards all four arguments unchanged to the base constructor and adds no state or validation.
   */
  public RefreshRequiredEventTypeImpl(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
