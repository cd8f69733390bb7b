/*
 * Holds the ADI analyser device node, a DI device with seven child objects found by browse name.
 * ParameterSet, MethodSet and Identification are looked up in the DI namespace, and Configuration,
 * Status, FactorySettings and AnalyserStateMachine in the ADI namespace. afterCreate runs the
 * inherited device setup and then each child's hook through callAfterCreateIfExists, in the order
 * the getters are declared.
 */
package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.adi.AnalyserDeviceType;
import com.galbevo.ua.types.di.server.DeviceTypeNode;
import com.galbevo.ua.types.di.server.FunctionalGroupTypeNode;
import com.galbevo.ua.types.opcua.server.BaseObjectTypeNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class AnalyserDeviceTypeNodeBase extends DeviceTypeNode implements AnalyserDeviceType {


  protected AnalyserDeviceTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }


  @Override
  public void afterCreate() {
    // The inherited setup comes first. Then the seven children are visited in a fixed order that
    // ends with the state machine.
    super.afterCreate();
    callAfterCreateIfExists(this.getParameterSetNode());
    callAfterCreateIfExists(this.getMethodSetNode());
    callAfterCreateIfExists(this.getIdentificationNode());
    callAfterCreateIfExists(this.getConfigurationNode());
    callAfterCreateIfExists(this.getStatusNode());
    callAfterCreateIfExists(this.getFactorySettingsNode());
    callAfterCreateIfExists(this.getAnalyserStateMachineNode());
  }


  //start section - generated source for getter methods of component variables

  @Override
  @Optional
  public BaseObjectTypeNode getParameterSetNode() {
    // ParameterSet is marked Optional, so a device may have no such child, and its getter result
    // is still passed to callAfterCreateIfExists in afterCreate.
    return (BaseObjectTypeNode) this.getComponent(this.getQualifiedName("http://opcfoundation.org/UA/DI/", "ParameterSet"));
  }


  @Override
  @Mandatory
  public BaseObjectTypeNode getMethodSetNode() {
    return (BaseObjectTypeNode) this.getComponent(this.getQualifiedName("http://opcfoundation.org/UA/DI/", "MethodSet"));
  }


  @Override
  @Mandatory
  public FunctionalGroupTypeNode getIdentificationNode() {
    // Identification is looked up under the DI namespace URI. The same local name under the ADI
    // URI would not match.
    return (FunctionalGroupTypeNode) this.getComponent(this.getQualifiedName("http://opcfoundation.org/UA/DI/", "Identification"));
  }


  @Override
  @Mandatory
  public FunctionalGroupTypeNode getConfigurationNode() {
    // Configuration, Status and FactorySettings share the ADI namespace and all cast to
    // FunctionalGroupTypeNode, so they differ only by local name.
    return (FunctionalGroupTypeNode) this.getComponent(this.getQualifiedName("http://opcfoundation.org/UA/ADI/", "Configuration"));
  }


  @Override
  @Mandatory
  public FunctionalGroupTypeNode getStatusNode() {
    return (FunctionalGroupTypeNode) this.getComponent(this.getQualifiedName("http://opcfoundation.org/UA/ADI/", "Status"));
  }


  @Override
  @Mandatory
  public FunctionalGroupTypeNode getFactorySettingsNode() {
    return (FunctionalGroupTypeNode) this.getComponent(this.getQualifiedName("http://opcfoundation.org/UA/ADI/", "FactorySettings"));
  }


  @Override
  @Mandatory
  public AnalyserDeviceStateMachineTypeNode getAnalyserStateMachineNode() {
    // The cast to the concrete AnalyserDeviceStateMachineTypeNode fails with ClassCastException if
    // the child was created with another class.
    return (AnalyserDeviceStateMachineTypeNode) this.getComponent(this.getQualifiedName("http://opcfoundation.org/UA/ADI/", "AnalyserStateMachine"));
  }


  //end section - generated source for getter methods of component variables
}
