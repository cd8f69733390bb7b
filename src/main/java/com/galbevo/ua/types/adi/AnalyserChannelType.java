package com.galbevo.ua.types.adi;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.types.di.FunctionalGroupType;
import com.galbevo.ua.types.di.TopologyElementType;
import com.galbevo.ua.types.opcua.BaseObjectType;

/**
 * The analyser channel represents a logical, autonomous part of the analyser
 * containing at least one aliquoting path and some specialised set of
 * accessories.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1003")
public interface AnalyserChannelType extends TopologyElementType {

  /**
   * These names match the child nodes returned by the overridden getters below. Here ParameterSet
   * is optional and MethodSet is mandatory.
   */
  String PARAMETER_SET = "ParameterSet";

  String METHOD_SET = "MethodSet";

  /**
   * This is a placeholder browse name for any number of group children rather than a single node,
   * so no getter is declared for it. The stream and accessory slot names below work the same way.
   */
  String GROUP_IDENTIFIER = "&lt;GroupIdentifier&gt;";

  String CONFIGURATION = "Configuration";

  String STATUS = "Status";

  String CHANNEL_STATE_MACHINE = "ChannelStateMachine";

  String STREAM_IDENTIFIER = "&lt;StreamIdentifier&gt;";

  String ACCESSORY_SLOT_IDENTIFIER = "&lt;AccessorySlotIdentifier&gt;";

  /**
   * Optional container for all (device-free) parameters in the channel
   * sub-tree.
   */
  @Override
  @com.galbevo.ua.nodes.Optional
  BaseObjectType getParameterSetNode();

  /**
   * Methods relating to the device for this Node. The reason that this node is
   * not a UaMethod is because it is a container for multiple Service Method
   * Nodes which are represented as UaMethod.
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  BaseObjectType getMethodSetNode();

  /**
   * Mandatory FunctionalGroup containing information relevant to the
   * configuration of the channel.
   */
  @com.galbevo.ua.nodes.Mandatory
  FunctionalGroupType getConfigurationNode();

  /**
   * Mandatory FunctionalGroup containing information relevant to the status of
   * the channel.
   */
  @com.galbevo.ua.nodes.Mandatory
  FunctionalGroupType getStatusNode();

  /**
   * Mandatory node that provides an instance of the AnalyserChannelStateMachine
   * state machine.
   */
  @com.galbevo.ua.nodes.Mandatory
  AnalyserChannelStateMachineType getChannelStateMachineNode();

}
