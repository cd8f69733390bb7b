package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.adi.AnalyserDeviceStateMachineType;
import com.galbevo.ua.types.opcua.server.FiniteStateMachineTypeNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Declares no components of its own. afterCreate only forwards to FiniteStateMachineTypeNode.
 */
public abstract class AnalyserDeviceStateMachineTypeNodeBase extends FiniteStateMachineTypeNode implements AnalyserDeviceStateMachineType {


  protected AnalyserDeviceStateMachineTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }


  @Override
  public void afterCreate() {
    // Required so the inherited state machine components still get their post-creation setup.
    super.afterCreate();
  }


  //start section - generated source for getter methods of component variables
  //end section - generated source for getter methods of component variables
}
