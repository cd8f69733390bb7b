/*
 * Gives client code typed access to the child state machines of an analyser channel state machine
 * node, on top of the generic finite state machine behaviour it inherits. Each getter builds a
 * qualified name in the ADI namespace, looks that name up as a component of this node and casts
 * the result to the expected interface. The class keeps no fields, so every call repeats the
 * lookup.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.adi.AnalyserChannelStateMachineType;
import com.galbevo.ua.types.adi.AnalyserChannel_OperatingModeSubStateMachineType;
import com.galbevo.ua.types.opcua.FiniteStateMachineType;
import com.galbevo.ua.types.opcua.client.FiniteStateMachineTypeImpl;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Base class for client side implementation of AnalyserChannelStateMachineType
 */
public abstract class AnalyserChannelStateMachineTypeImplBase extends FiniteStateMachineTypeImpl implements AnalyserChannelStateMachineType {

  /**
  * Constructor, for internal use.
  */
  protected AnalyserChannelStateMachineTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  @Override
  @com.galbevo.ua.nodes.Mandatory
  public AnalyserChannel_OperatingModeSubStateMachineType getOperatingSubStateMachineNode() {
    // If the lookup yields null, the cast returns null, even though the child is marked mandatory.
    // A component of another type makes the cast throw ClassCastException.
    return (AnalyserChannel_OperatingModeSubStateMachineType) getComponent(getQualifiedName("http://opcfoundation.org/UA/ADI/", "OperatingSubStateMachine"));
  }
  @Override
  @com.galbevo.ua.nodes.Optional
  public FiniteStateMachineType getLocalSubStateMachineNode() {
    // The local and maintenance sub-state machines are typed only as the generic
    // FiniteStateMachineType, so callers get no ADI-specific getters on them.
    return (FiniteStateMachineType) getComponent(getQualifiedName("http://opcfoundation.org/UA/ADI/", "LocalSubStateMachine"));
  }
  @Override
  @com.galbevo.ua.nodes.Optional
  public FiniteStateMachineType getMaintenanceSubStateMachineNode() {
    return (FiniteStateMachineType) getComponent(getQualifiedName("http://opcfoundation.org/UA/ADI/", "MaintenanceSubStateMachine"));
  }
}
