/*
 * Gives typed access to the standard child objects of an analyser device, on top of the generic
 * device client class it extends. Each getter builds a qualified name from a namespace URI and
 * browse name, asks this node for the matching component and casts it to the interface it
 * declares. ChromatographDeviceTypeImplBase extends the concrete subclass of this class, so it
 * inherits these getters unchanged. Nothing is stored in the object, so each call performs a fresh
 * lookup.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.adi.AnalyserDeviceStateMachineType;
import com.galbevo.ua.types.adi.AnalyserDeviceType;
import com.galbevo.ua.types.di.FunctionalGroupType;
import com.galbevo.ua.types.di.client.DeviceTypeImpl;
import com.galbevo.ua.types.opcua.BaseObjectType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Base class for client side implementation of AnalyserDeviceType
 */
public abstract class AnalyserDeviceTypeImplBase extends DeviceTypeImpl implements AnalyserDeviceType {

  /**
  * Constructor, for internal use.
  */
  protected AnalyserDeviceTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  @Override
  @com.galbevo.ua.nodes.Optional
  public BaseObjectType getParameterSetNode() {
    // ParameterSet is the only child here marked optional. It shares the DI namespace with
    // MethodSet and Identification, while the device-specific groups below use the ADI namespace.
    return (BaseObjectType) getComponent(getQualifiedName("http://opcfoundation.org/UA/DI/", "ParameterSet"));
  }
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseObjectType getMethodSetNode() {
    return (BaseObjectType) getComponent(getQualifiedName("http://opcfoundation.org/UA/DI/", "MethodSet"));
  }
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public FunctionalGroupType getIdentificationNode() {
    // Identification, Configuration, Status and FactorySettings are all returned as
    // FunctionalGroupType. A component of any other type makes the cast throw ClassCastException.
    return (FunctionalGroupType) getComponent(getQualifiedName("http://opcfoundation.org/UA/DI/", "Identification"));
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
  public FunctionalGroupType getFactorySettingsNode() {
    return (FunctionalGroupType) getComponent(getQualifiedName("http://opcfoundation.org/UA/ADI/", "FactorySettings"));
  }
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public AnalyserDeviceStateMachineType getAnalyserStateMachineNode() {
    // Leads to the device-level state machine, which is a separate node from the per-channel state
    // machines.
    return (AnalyserDeviceStateMachineType) getComponent(getQualifiedName("http://opcfoundation.org/UA/ADI/", "AnalyserStateMachine"));
  }
}
