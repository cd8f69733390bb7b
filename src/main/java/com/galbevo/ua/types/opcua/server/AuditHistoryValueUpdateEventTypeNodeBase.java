package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditHistoryValueUpdateEventType;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.PerformUpdateType;

/**
 * A History Update event fired as a result of a History Update service call.
 */
public  abstract class AuditHistoryValueUpdateEventTypeNodeBase extends AuditHistoryUpdateEventTypeNode implements AuditHistoryValueUpdateEventType {

  /**
   * Protected, so it is reached only through subclasses or this package. The arguments go
   * unchanged to the history update parent.
   */
  protected AuditHistoryValueUpdateEventTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * Only delegates. Keep the super call so the parent's setup still runs.
   */
  @Override
  public void afterCreate() {
    super.afterCreate();
  }

  /**
   * The NodeId of the Variable node that was updated.
   */
  @Override
  @Mandatory
  public UaProperty getUpdatedNodeNode() {
    // Same browse name as in event update events, but here it names the updated Variable node. A
    // null result makes the accessors below throw.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "UpdatedNode"));
  }

  /**
   * The NodeId of the Variable node that was updated.
   */
  @Override
  @Mandatory
  public NodeId getUpdatedNode() {
    UaVariable _node = getUpdatedNodeNode();
    if (_node == null) {
      throw new RuntimeException("Mandatory node UpdatedNode does not exist");
    };
    // The cast expects a NodeId. A stored value of another type throws ClassCastException.
    return (NodeId) _node.getValue().getValue().getValue();
  }

  /**
   * The NodeId of the Variable node that was updated.
   */
  @Override
  @Mandatory
  public void setUpdatedNode(NodeId value) {
    UaVariable _node = getUpdatedNodeNode();
    if (_node == null) {
      // The property check runs before the write, so a missing property changes nothing.
      throw new RuntimeException("Setting UpdatedNode failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      _node.setValue(value);
    } catch (StatusException e) {
      // The checked StatusException becomes unchecked so it stays out of the setter signature.
      throw new RuntimeException("Setting UpdatedNode failed unexpectedly", e);
    }
  }

  /**
   * How the new values were to be appended to the History.
   */
  @Override
  @Mandatory
  public UaProperty getPerformInsertReplaceNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "PerformInsertReplace"));
  }

  /**
   * How the new values were to be appended to the History.
   */
  @Override
  @Mandatory
  public PerformUpdateType getPerformInsertReplace() {
    UaVariable _node = getPerformInsertReplaceNode();
    if (_node == null) {
      throw new RuntimeException("Mandatory node PerformInsertReplace does not exist");
    };
    // The stored value must be an Integer code, which is turned back into a PerformUpdateType
    // constant here.
    return PerformUpdateType.valueOf((Integer) _node.getValue().getValue().getValue());
  }

  /**
   * How the new values were to be appended to the History.
   */
  @Override
  @Mandatory
  public void setPerformInsertReplace(PerformUpdateType value) {
    UaVariable _node = getPerformInsertReplaceNode();
    if (_node == null) {
      throw new RuntimeException("Setting PerformInsertReplace failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      _node.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting PerformInsertReplace failed unexpectedly", e);
    }
  }

  /**
   * The new values.
   */
  @Override
  @Mandatory
  public UaProperty getNewValuesNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "NewValues"));
  }

  /**
   * The new values.
   */
  @Override
  @Mandatory
  public DataValue[] getNewValues() {
    UaVariable _node = getNewValuesNode();
    if (_node == null) {
      throw new RuntimeException("Mandatory node NewValues does not exist");
    };
    // NewValues and OldValues here hold DataValue arrays, unlike the HistoryEventFieldList arrays
    // in event update events.
    return (DataValue[]) _node.getValue().getValue().getValue();
  }

  /**
   * The new values.
   */
  @Override
  @Mandatory
  public void setNewValues(DataValue[] value) {
    UaVariable _node = getNewValuesNode();
    if (_node == null) {
      throw new RuntimeException("Setting NewValues failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      _node.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting NewValues failed unexpectedly", e);
    }
  }

  /**
   * The old values replaced as a result of the update.
   */
  @Override
  @Mandatory
  public UaProperty getOldValuesNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "OldValues"));
  }

  /**
   * The old values replaced as a result of the update.
   */
  @Override
  @Mandatory
  public DataValue[] getOldValues() {
    UaVariable _node = getOldValuesNode();
    if (_node == null) {
      throw new RuntimeException("Mandatory node OldValues does not exist");
    };
    // The cast expects the same DataValue array type as NewValues.
    return (DataValue[]) _node.getValue().getValue().getValue();
  }

  /**
   * The old values replaced as a result of the update.
   */
  @Override
  @Mandatory
  public void setOldValues(DataValue[] value) {
    UaVariable _node = getOldValuesNode();
    if (_node == null) {
      throw new RuntimeException("Setting OldValues failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      _node.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting OldValues failed unexpectedly", e);
    }
  }
}
