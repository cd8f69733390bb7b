package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Used for events triggered by the AddComment method in the
 * ConditionType or its subtypes.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2829")
public class AuditConditionCommentEventTypeNode extends
    AuditConditionCommentEventTypeNodeBase {

  /**
   * Concrete class bound to its type definition by the annotation; the constructor simply passes
   * all four arguments to the base.
   */
  protected AuditConditionCommentEventTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

}
