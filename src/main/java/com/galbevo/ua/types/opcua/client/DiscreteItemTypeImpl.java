/*
 * Concrete client-side class for discrete item nodes; it adds nothing to its abstract base, so
 * instances can be created directly.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A process value that does not represent an analog value.
 */
@com.galbevo.ua.TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2372")
public class DiscreteItemTypeImpl extends DiscreteItemTypeImplBase {

  /**
   * Public so that code creating node objects can call it with identity values already read from
   * the server.
   */
  public DiscreteItemTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    // All values pass unchanged to DataItemTypeImpl.
    super(addressSpace, nodeId, browseName, displayName);
  }
}
