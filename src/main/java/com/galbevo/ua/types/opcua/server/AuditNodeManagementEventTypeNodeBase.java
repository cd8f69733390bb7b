/*
 * Abstract base for NodeManagement audit event nodes; it extends AuditEventTypeNode and implements
 * AuditNodeManagementEventType without adding properties, so every accessor comes from the
 * superclass.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditNodeManagementEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * The base type for NodeManagement event notifications.
 */
public  abstract class AuditNodeManagementEventTypeNodeBase extends AuditEventTypeNode implements AuditNodeManagementEventType {

  protected AuditNodeManagementEventTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * Adds no steps and only runs the superclass's post-creation work.
   */
  @Override
  public void afterCreate() {
    super.afterCreate();
  }
}
