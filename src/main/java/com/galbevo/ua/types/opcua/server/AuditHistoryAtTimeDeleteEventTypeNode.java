package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * History related Deletion at a specific time.
 * 
 * History related audit records
 * 
 * @see nsu=http://opcfoundation.org/UA/;i=3019
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=3019")
public class AuditHistoryAtTimeDeleteEventTypeNode extends
    AuditHistoryAtTimeDeleteEventTypeNodeBase {

  /**
   * Creates and initializes a new AuditHistoryAtTimeDeleteEventTypeNode
   */
  protected AuditHistoryAtTimeDeleteEventTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    // The TypeDefinitionId annotation ties this class to type 3019 in the standard namespace; the
    // constructor only forwards its arguments to the Base.
    super(nodeManager, nodeId, browseName, displayName);
  }

}
