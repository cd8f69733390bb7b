/*
 * Abstract base for the execute sub-state machine of an analyser channel's operating mode. It
 * declares no getters of its own, so every behaviour comes from FiniteStateMachineTypeImpl. Its
 * interface type is what the operating sub-state machine's getter casts its child to.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.adi.AnalyserChannel_OperatingModeExecuteSubStateMachineType;
import com.galbevo.ua.types.opcua.client.FiniteStateMachineTypeImpl;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Base class for client side implementation of AnalyserChannel_OperatingModeExecuteSubStateMachineType
 */
public abstract class AnalyserChannel_OperatingModeExecuteSubStateMachineTypeImplBase extends FiniteStateMachineTypeImpl implements AnalyserChannel_OperatingModeExecuteSubStateMachineType {

  /**
  * Constructor, for internal use.
  */
  protected AnalyserChannel_OperatingModeExecuteSubStateMachineTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    // Passes the node's address space, id and names unchanged to the generic state machine base.
    super(addressSpace, nodeId, browseName, displayName);
  }
}
