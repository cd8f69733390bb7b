/*
 * Exposes the fixed child objects of an analyser channel node as typed getters, layered over the
 * topology element behaviour it extends. Each getter forms a qualified name from a namespace URI
 * and a browse name, fetches the matching component of this node and casts it to the declared
 * interface. No state is held here, so each call goes through getComponent again.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.adi.AnalyserChannelStateMachineType;
import com.galbevo.ua.types.adi.AnalyserChannelType;
import com.galbevo.ua.types.di.FunctionalGroupType;
import com.galbevo.ua.types.di.client.TopologyElementTypeImpl;
import com.galbevo.ua.types.opcua.BaseObjectType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Base class for client side implementation of AnalyserChannelType
 */
public abstract class AnalyserChannelTypeImplBase extends TopologyElementTypeImpl implements AnalyserChannelType {

  /**
  * Constructor, for internal use.
  */
  protected AnalyserChannelTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  @Override
  @com.galbevo.ua.nodes.Optional
  public BaseObjectType getParameterSetNode() {
    // ParameterSet and MethodSet are looked up in the DI namespace, while the channel-specific
    // children below use the ADI namespace. A qualified name carries its namespace, so using the
    // wrong URI names a different child.
    return (BaseObjectType) getComponent(getQualifiedName("http://opcfoundation.org/UA/DI/", "ParameterSet"));
  }
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseObjectType getMethodSetNode() {
    return (BaseObjectType) getComponent(getQualifiedName("http://opcfoundation.org/UA/DI/", "MethodSet"));
  }
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public FunctionalGroupType getConfigurationNode() {
    return (FunctionalGroupType) getComponent(getQualifiedName("http://opcfoundation.org/UA/ADI/", "Configuration"));
  }
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public FunctionalGroupType getStatusNode() {
    return (FunctionalGroupType) getComponent(getQualifiedName("http://opcfoundation.org/UA/ADI/", "Status"));
  }
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public AnalyserChannelStateMachineType getChannelStateMachineNode() {
    // Returns the channel's own state machine, typed so that callers can go on to its operating
    // sub-state machine through getOperatingSubStateMachineNode.
    return (AnalyserChannelStateMachineType) getComponent(getQualifiedName("http://opcfoundation.org/UA/ADI/", "ChannelStateMachine"));
  }
}
