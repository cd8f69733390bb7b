/*
 * Concrete node class for history event deletion audit events, bound to type 3022 in the standard
 * namespace. It declares no members: EventIds and OldValues come from its base class, and
 * UpdatedNode comes from the deletion event node it extends.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * History event related Deletion.
 * 
 * History related audit records
 * 
 * @see nsu=http://opcfoundation.org/UA/;i=3022
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=3022")
public class AuditHistoryEventDeleteEventTypeNode extends
    AuditHistoryEventDeleteEventTypeNodeBase {

  /**
   * Creates and initializes a new AuditHistoryEventDeleteEventTypeNode
   */
  protected AuditHistoryEventDeleteEventTypeNode(NodeManagerUaNode nodeManager,
      NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    // Only forwards to the base constructor; the property accessors are all inherited.
    super(nodeManager, nodeId, browseName, displayName);
  }

}
