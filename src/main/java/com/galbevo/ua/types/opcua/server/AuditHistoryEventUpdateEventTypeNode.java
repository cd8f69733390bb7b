/*
 * Concrete node class for history event update audit events, bound by its TypeDefinitionId
 * annotation to type 2999 in the standard namespace. It declares no members, so all of its
 * behaviour comes from AuditHistoryEventUpdateEventTypeNodeBase.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * History event related update.
 * 
 * History related audit records
 * 
 * @see nsu=http://opcfoundation.org/UA/;i=2999
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2999")
public class AuditHistoryEventUpdateEventTypeNode extends
    AuditHistoryEventUpdateEventTypeNodeBase {

  /**
   * Creates and initializes a new AuditHistoryEventUpdateEventTypeNode
   */
  protected AuditHistoryEventUpdateEventTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    // Only forwards the node manager, id and names to the base constructor; this class keeps no
    // state.
    super(nodeManager, nodeId, browseName, displayName);
  }

}
