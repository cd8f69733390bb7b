/*
 * Concrete client-side class for the exclusive limit state machine; it adds no behaviour beyond
 * forwarding construction to its abstract base.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * The state machine for an alarm that has only one inactive state.
 */
@com.galbevo.ua.TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=9318")
public class ExclusiveLimitStateMachineTypeImpl extends ExclusiveLimitStateMachineTypeImplBase {

  /**
   * Public so instances can be created from identity values read from the server.
   */
  public ExclusiveLimitStateMachineTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
