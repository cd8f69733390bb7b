/*
 * Concrete node class for the NodeManagement audit event type, tied by @TypeDefinitionId to
 * i=2090; it takes all behaviour from AuditNodeManagementEventTypeNodeBase.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * The base type for NodeManagement event notifications.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2090")
public class AuditNodeManagementEventTypeNode extends AuditNodeManagementEventTypeNodeBase {

  /**
   * Protected constructor that passes every argument unchanged to the base class.
   */
  protected AuditNodeManagementEventTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }
}
