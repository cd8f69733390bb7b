/*
 * Holds the ADI analyser channel state machine node, which has three sub-state-machine children
 * looked up by browse name in the ADI namespace. Each getter finds a child with getComponent and
 * casts it to its node class. afterCreate first runs the inherited setup and then passes each
 * child to callAfterCreateIfExists, so the children's hooks run after their parent's.
 */
package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.adi.AnalyserChannelStateMachineType;
import com.galbevo.ua.types.opcua.server.FiniteStateMachineTypeNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class AnalyserChannelStateMachineTypeNodeBase extends FiniteStateMachineTypeNode implements AnalyserChannelStateMachineType {


  protected AnalyserChannelStateMachineTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }


  @Override
  public void afterCreate() {
    super.afterCreate();
    // The calls go in a fixed order: Operating, then Local, then Maintenance. Local and
    // Maintenance are Optional, so their getters are handed to callAfterCreateIfExists and are not
    // called on directly.
    callAfterCreateIfExists(this.getOperatingSubStateMachineNode());
    callAfterCreateIfExists(this.getLocalSubStateMachineNode());
    callAfterCreateIfExists(this.getMaintenanceSubStateMachineNode());
  }


  //start section - generated source for getter methods of component variables

  @Override
  @Mandatory
  public AnalyserChannel_OperatingModeSubStateMachineTypeNode getOperatingSubStateMachineNode() {
    // A child that is not an instance of the named class makes the cast throw ClassCastException,
    // while a null result casts to null without error.
    return (AnalyserChannel_OperatingModeSubStateMachineTypeNode) this.getComponent(this.getQualifiedName("http://opcfoundation.org/UA/ADI/", "OperatingSubStateMachine"));
  }


  @Override
  @Optional
  public FiniteStateMachineTypeNode getLocalSubStateMachineNode() {
    // The Local and Maintenance getters cast only to the general FiniteStateMachineTypeNode, so
    // any state machine node under these names is accepted.
    return (FiniteStateMachineTypeNode) this.getComponent(this.getQualifiedName("http://opcfoundation.org/UA/ADI/", "LocalSubStateMachine"));
  }


  @Override
  @Optional
  public FiniteStateMachineTypeNode getMaintenanceSubStateMachineNode() {
    return (FiniteStateMachineTypeNode) this.getComponent(this.getQualifiedName("http://opcfoundation.org/UA/ADI/", "MaintenanceSubStateMachine"));
  }


  //end section - generated source for getter methods of component variables
}
