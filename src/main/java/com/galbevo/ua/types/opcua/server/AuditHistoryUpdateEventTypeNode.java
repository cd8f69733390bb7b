/*
 * Concrete node class for the History Update audit event type, tied by @TypeDefinitionId to
 * i=2104; it adds no members and inherits the ParameterDataTypeId accessors.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * The base type for History Update event notifications.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2104")
public class AuditHistoryUpdateEventTypeNode extends AuditHistoryUpdateEventTypeNodeBase {

  /**
   * Protected constructor that passes every argument unchanged to the base class, so subclasses
   * can extend it.
   */
  protected AuditHistoryUpdateEventTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
    QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }
}
