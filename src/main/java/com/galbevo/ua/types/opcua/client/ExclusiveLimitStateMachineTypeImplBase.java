/*
 * Abstract layer placing the exclusive limit state machine under FiniteStateMachineTypeImpl, so
 * its states and transitions use the inherited finite state machine accessors unchanged.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.ExclusiveLimitStateMachineType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * The state machine for an alarm that has only one inactive state.
 */
public abstract class ExclusiveLimitStateMachineTypeImplBase extends FiniteStateMachineTypeImpl implements ExclusiveLimitStateMachineType {
  /**
   * Protected; the concrete subclass is the class to create.
   */
  protected ExclusiveLimitStateMachineTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

}
