/*
 * Concrete node class for the enable/disable audit event type; its TypeDefinitionId annotation
 * binds it to a numeric type id in the standard OPC UA namespace, with all behaviour inherited
 * from the base.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Used for events triggered by the disable and enable methods in the
 * ConditionType.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2803")
public class AuditConditionEnableEventTypeNode extends
    AuditConditionEnableEventTypeNodeBase {

  /**
   * Protected, so only subclasses or same-package code can create it.
   */
  protected AuditConditionEnableEventTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

}
