package com.galbevo.ua.types.adi;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.types.di.DeviceType;
import com.galbevo.ua.types.di.FunctionalGroupType;
import com.galbevo.ua.types.opcua.BaseObjectType;

/**
 * This binds the interface to the ADI type node with this id. Subtypes such as
 * ChromatographDeviceType inherit every child declared here.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1001")
public interface AnalyserDeviceType extends DeviceType {

  String PARAMETER_SET = "ParameterSet";

  String METHOD_SET = "MethodSet";

  String IDENTIFICATION = "Identification";

  String CONFIGURATION = "Configuration";

  String STATUS = "Status";

  String FACTORY_SETTINGS = "FactorySettings";

  String ANALYSER_STATE_MACHINE = "AnalyserStateMachine";

  /**
   * This is a placeholder browse name for any number of channel children, so no getter is declared
   * for it. The accessory slot name below works the same way.
   */
  String CHANNEL_IDENTIFIER = "&lt;ChannelIdentifier&gt;";

  String ACCESSORY_SLOT_IDENTIFIER = "&lt;AccessorySlotIdentifier&gt;";

  /**
   * ParameterSet is redeclared here as optional and MethodSet below as mandatory, matching
   * AnalyserChannelType.
   */
  @com.galbevo.ua.nodes.Optional
  @Override
  BaseObjectType getParameterSetNode();

  @com.galbevo.ua.nodes.Mandatory
  @Override
  BaseObjectType getMethodSetNode();

  /**
   * Mandatory FunctionalGroup containing information to identify the device.
   */
  @com.galbevo.ua.nodes.Mandatory
  @Override
  FunctionalGroupType getIdentificationNode();

  /**
   * Mandatory FunctionalGroup containing information relevant to the
   * configuration of the device.
   */
  @com.galbevo.ua.nodes.Mandatory
  FunctionalGroupType getConfigurationNode();

  /**
   * Mandatory FunctionalGroup containing information relevant to the status of
   * the device.
   */
  @com.galbevo.ua.nodes.Mandatory
  FunctionalGroupType getStatusNode();

  /**
   * Mandatory FunctionalGroup containing information relevant to the factory
   * defined settings of the device.
   */
  @com.galbevo.ua.nodes.Mandatory
  FunctionalGroupType getFactorySettingsNode();

  /**
   * Mandatory node that provides an instance of the AnalyserDeviceStateMachine
   * state machine.
   */
  @com.galbevo.ua.nodes.Mandatory
  AnalyserDeviceStateMachineType getAnalyserStateMachineNode();

}
