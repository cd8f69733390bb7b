/*
 * Concrete node class for history deletion audit events, bound by its TypeDefinitionId annotation
 * to type 3012 in the standard namespace. It declares no members and takes the UpdatedNode
 * property handling from AuditHistoryDeleteEventTypeNodeBase.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * History related Deletion.
 * 
 * History related audit records
 * 
 * @see nsu=http://opcfoundation.org/UA/;i=3012
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=3012")
public class AuditHistoryDeleteEventTypeNode extends
    AuditHistoryDeleteEventTypeNodeBase {

  /**
   * Creates and initializes a new AuditHistoryDeleteEventTypeNode
   */
  protected AuditHistoryDeleteEventTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    // Only forwards to the base constructor, since this class holds no state.
    super(nodeManager, nodeId, browseName, displayName);
  }

}
