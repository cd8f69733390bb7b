/*
 * Holds the ADI analyser channel node, a topology element with five child objects found by browse
 * name. ParameterSet and MethodSet are looked up in the DI namespace and the other three in the
 * ADI namespace. A lookup matches only when both the namespace and the name agree. afterCreate
 * runs the inherited setup and then each child's hook through callAfterCreateIfExists.
 */
package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.adi.AnalyserChannelType;
import com.galbevo.ua.types.di.server.FunctionalGroupTypeNode;
import com.galbevo.ua.types.di.server.TopologyElementTypeNode;
import com.galbevo.ua.types.opcua.server.BaseObjectTypeNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class AnalyserChannelTypeNodeBase extends TopologyElementTypeNode implements AnalyserChannelType {


  protected AnalyserChannelTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }


  @Override
  public void afterCreate() {
    // The inherited setup runs before any child hook, and the children follow in the order their
    // getters are declared.
    super.afterCreate();
    callAfterCreateIfExists(this.getParameterSetNode());
    callAfterCreateIfExists(this.getMethodSetNode());
    callAfterCreateIfExists(this.getConfigurationNode());
    callAfterCreateIfExists(this.getStatusNode());
    callAfterCreateIfExists(this.getChannelStateMachineNode());
  }


  //start section - generated source for getter methods of component variables

  @Override
  @Optional
  public BaseObjectTypeNode getParameterSetNode() {
    // This browse name uses the DI namespace URI, not the ADI one, so a ParameterSet child created
    // under the ADI namespace would not be found here.
    return (BaseObjectTypeNode) this.getComponent(this.getQualifiedName("http://opcfoundation.org/UA/DI/", "ParameterSet"));
  }


  @Override
  @Mandatory
  public BaseObjectTypeNode getMethodSetNode() {
    return (BaseObjectTypeNode) this.getComponent(this.getQualifiedName("http://opcfoundation.org/UA/DI/", "MethodSet"));
  }


  @Override
  @Mandatory
  public FunctionalGroupTypeNode getConfigurationNode() {
    return (FunctionalGroupTypeNode) this.getComponent(this.getQualifiedName("http://opcfoundation.org/UA/ADI/", "Configuration"));
  }


  @Override
  @Mandatory
  public FunctionalGroupTypeNode getStatusNode() {
    return (FunctionalGroupTypeNode) this.getComponent(this.getQualifiedName("http://opcfoundation.org/UA/ADI/", "Status"));
  }


  @Override
  @Mandatory
  public AnalyserChannelStateMachineTypeNode getChannelStateMachineNode() {
    // The cast names the concrete AnalyserChannelStateMachineTypeNode class, so code that needs
    // its sub-state-machine getters can use the result directly.
    return (AnalyserChannelStateMachineTypeNode) this.getComponent(this.getQualifiedName("http://opcfoundation.org/UA/ADI/", "ChannelStateMachine"));
  }


  //end section - generated source for getter methods of component variables
}
