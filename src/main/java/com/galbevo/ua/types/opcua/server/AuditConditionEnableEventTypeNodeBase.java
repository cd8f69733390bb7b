/*
 * Abstract node base for the enable/disable audit event type. It declares no properties, so all
 * values and accessors come from AuditConditionEventTypeNode, and the implemented interface fixes
 * its typed contract.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditConditionEnableEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Used for events triggered by the disable and enable methods in the
 * ConditionType.
 */
public abstract class AuditConditionEnableEventTypeNodeBase extends
    AuditConditionEventTypeNode implements AuditConditionEnableEventType {

  protected AuditConditionEnableEventTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * Only delegates, so the inherited post-creation setup still runs; subclass overrides should
   * call super too.
   */
  @Override
  public void afterCreate() {
    super.afterCreate();
  }

}
