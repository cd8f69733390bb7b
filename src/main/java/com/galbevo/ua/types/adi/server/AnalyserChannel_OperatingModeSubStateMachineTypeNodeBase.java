/*
 * Holds the operating-mode sub-state machine node, which has one mandatory child: the execute
 * sub-state machine, found by browse name in the ADI namespace. afterCreate runs the inherited
 * setup and then hands that child to callAfterCreateIfExists, so hooks run from the parent down to
 * the child.
 */
package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.adi.AnalyserChannel_OperatingModeSubStateMachineType;
import com.galbevo.ua.types.opcua.server.FiniteStateMachineTypeNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class AnalyserChannel_OperatingModeSubStateMachineTypeNodeBase extends FiniteStateMachineTypeNode implements AnalyserChannel_OperatingModeSubStateMachineType {


  protected AnalyserChannel_OperatingModeSubStateMachineTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }


  @Override
  public void afterCreate() {
    super.afterCreate();
    // Running the child's hook after super.afterCreate keeps the parent-before-child order used by
    // the other nodes in this package.
    callAfterCreateIfExists(this.getOperatingExecuteSubStateMachineNode());
  }


  //start section - generated source for getter methods of component variables

  @Override
  @Mandatory
  public AnalyserChannel_OperatingModeExecuteSubStateMachineTypeNode getOperatingExecuteSubStateMachineNode() {
    // The cast fails with ClassCastException if the child is of another class, and a null result
    // passes through as null.
    return (AnalyserChannel_OperatingModeExecuteSubStateMachineTypeNode) this.getComponent(this.getQualifiedName("http://opcfoundation.org/UA/ADI/", "OperatingExecuteSubStateMachine"));
  }


  //end section - generated source for getter methods of component variables
}
