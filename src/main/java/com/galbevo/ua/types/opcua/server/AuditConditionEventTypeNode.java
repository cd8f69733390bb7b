/*
 * Concrete node class for the condition audit event type; the TypeDefinitionId annotation ties it
 * to a numeric type id in the standard OPC UA namespace, and the condition audit event node
 * classes in this package extend it.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * This Event is used for Events relating to the Condition Model
 * 
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2790")
public class AuditConditionEventTypeNode extends AuditConditionEventTypeNodeBase {

  /**
   * Protected, so only subclasses and same-package code can construct it.
   */
  protected AuditConditionEventTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

}
