/*
 * Concrete node class for the Confirm audit event type; the TypeDefinitionId annotation ties it to
 * a numeric type id in the standard OPC UA namespace, while the EventId and Comment accessors come
 * from the base.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Used for events triggered by the Confirm method in the AcknowledgeableConditionType
 * or its subtypes.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=8961")
public class AuditConditionConfirmEventTypeNode extends
    AuditConditionConfirmEventTypeNodeBase {

  /**
   * Protected, so only subclasses and same-package code can construct it.
   */
  protected AuditConditionConfirmEventTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

}
