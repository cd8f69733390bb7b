package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.adi.AnalyserChannel_OperatingModeExecuteSubStateMachineType;
import com.galbevo.ua.types.opcua.server.FiniteStateMachineTypeNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Declares no components of its own. afterCreate only forwards to FiniteStateMachineTypeNode, so
 * there are no children to pass on.
 */
public abstract class AnalyserChannel_OperatingModeExecuteSubStateMachineTypeNodeBase extends FiniteStateMachineTypeNode implements AnalyserChannel_OperatingModeExecuteSubStateMachineType {


  protected AnalyserChannel_OperatingModeExecuteSubStateMachineTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }


  @Override
  public void afterCreate() {
    // Required so the inherited state machine components get their post-creation setup.
    super.afterCreate();
  }


  //start section - generated source for getter methods of component variables
  //end section - generated source for getter methods of component variables
}
