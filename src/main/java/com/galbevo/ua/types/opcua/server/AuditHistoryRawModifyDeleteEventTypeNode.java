/*
 * Concrete node class for the audit event type that deletes or replaces raw or modified history
 * values, tied by @TypeDefinitionId to i=3014 in the OPC UA namespace; all property accessors come
 * from AuditHistoryRawModifyDeleteEventTypeNodeBase.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * The type for History Delete events that delete or replace Raw/Modified values.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=3014")
public class AuditHistoryRawModifyDeleteEventTypeNode extends AuditHistoryRawModifyDeleteEventTypeNodeBase {

  /**
   * Protected, so only subclasses or classes in this package can create it.
   */
  protected AuditHistoryRawModifyDeleteEventTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }
}
