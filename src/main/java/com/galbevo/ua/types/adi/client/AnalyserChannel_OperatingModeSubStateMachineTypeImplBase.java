/*
 * Adds one typed getter to the generic finite state machine client class, giving the
 * operating-mode sub-state machine access to its nested execute sub-state machine. Together with
 * the channel state machine's getter, this forms the path from a channel down to its execute
 * state.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.adi.AnalyserChannel_OperatingModeExecuteSubStateMachineType;
import com.galbevo.ua.types.adi.AnalyserChannel_OperatingModeSubStateMachineType;
import com.galbevo.ua.types.opcua.client.FiniteStateMachineTypeImpl;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Base class for client side implementation of AnalyserChannel_OperatingModeSubStateMachineType
 */
public abstract class AnalyserChannel_OperatingModeSubStateMachineTypeImplBase extends FiniteStateMachineTypeImpl implements AnalyserChannel_OperatingModeSubStateMachineType {

  /**
  * Constructor, for internal use.
  */
  protected AnalyserChannel_OperatingModeSubStateMachineTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  @Override
  @com.galbevo.ua.nodes.Mandatory
  public AnalyserChannel_OperatingModeExecuteSubStateMachineType getOperatingExecuteSubStateMachineNode() {
    // Looks up the child named OperatingExecuteSubStateMachine in the ADI namespace and casts it.
    // A null lookup result passes through the cast unchanged.
    return (AnalyserChannel_OperatingModeExecuteSubStateMachineType) getComponent(getQualifiedName("http://opcfoundation.org/UA/ADI/", "OperatingExecuteSubStateMachine"));
  }
}
