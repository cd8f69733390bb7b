/*
 * Abstract node base for condition audit events, placed between AuditUpdateMethodEventTypeNode and
 * the condition event nodes. It adds no properties of its own; everything it holds is inherited
 * from the update-method audit node.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditConditionEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * This Event is used for Events relating to the Condition Model
 * 
 */
public abstract class AuditConditionEventTypeNodeBase extends
    AuditUpdateMethodEventTypeNode implements AuditConditionEventType {

  protected AuditConditionEventTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * Only delegates, keeping the update-method audit node's post-creation setup in the chain that
   * subclasses extend.
   */
  @Override
  public void afterCreate() {
    super.afterCreate();
  }

}
