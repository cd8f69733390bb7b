/*
 * Concrete node class for the Acknowledge audit event type; its TypeDefinitionId annotation binds
 * it to a numeric type id in the standard OPC UA namespace, while the EventId and Comment
 * accessors live in the base.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Used for events triggered by the Acknowledge method in the AcknowledgeableConditionType
 * or its subtypes.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=8944")
public class AuditConditionAcknowledgeEventTypeNode extends
    AuditConditionAcknowledgeEventTypeNodeBase {

  /**
   * Protected, so only subclasses and code in this package can construct it.
   */
  protected AuditConditionAcknowledgeEventTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

}
