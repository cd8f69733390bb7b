package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditHistoryDeleteEventType;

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
public abstract class AuditHistoryDeleteEventTypeNodeBase extends
    AuditHistoryUpdateEventTypeNode implements AuditHistoryDeleteEventType {

  /**
   * Creates and initializes a new AuditHistoryDeleteEventTypeNodeBase
   */
  protected AuditHistoryDeleteEventTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    // Extends the concrete AuditHistoryUpdateEventTypeNode, inheriting its properties along with
    // the audit event ones.
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * Extending classes should override this method, call the super method, and
   * then make all necessary initializations for the added standard and/or
   * custom features in the class. The standard features may also be initialized
   * using setters/getters for the respective variables.
   */
  @Override
  public void afterCreate() {
    super.afterCreate();
  }

  /**
   * Node on which Deletion was requested.
   */
  @Override
  @Mandatory
  public UaProperty getUpdatedNodeNode() {
    // UpdatedNode is looked up in the standard namespace; a node built without it makes both the
    // getter and the setter throw.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "UpdatedNode"));
  }

  @Override
  @Mandatory
  public NodeId getUpdatedNode() {
    UaVariable n = getUpdatedNodeNode();
    if (n == null) {
      throw new RuntimeException("Mandatory node UpdatedNode does not exist");
    }
    // Fails with ClassCastException if the stored value is not a NodeId; a null value passes
    // through unchanged.
    return (NodeId) n.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setUpdatedNode(NodeId updatedNode) {
    UaVariable n = getUpdatedNodeNode();
    if (n == null) {
      throw new RuntimeException("Setting UpdatedNode failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(updatedNode);
    }
    catch (StatusException e) {
      throw new RuntimeException("Setting UpdatedNode failed unexpectedly", e);
    }
  }

}
