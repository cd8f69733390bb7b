package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditHistoryEventUpdateEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.EventFilter;
import org.opcfoundation.ua.core.HistoryEventFieldList;
import org.opcfoundation.ua.core.PerformUpdateType;

/**
 * The type for History Update event notifications that update Event fields.
 */
public  abstract class AuditHistoryEventUpdateEventTypeNodeBase extends AuditHistoryUpdateEventTypeNode implements AuditHistoryEventUpdateEventType {

  /**
   * Protected, so only subclasses and classes in this package can construct it. All four arguments
   * go unchanged to the parent node.
   */
  protected AuditHistoryEventUpdateEventTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * Adds nothing of its own. The super call has to stay so the parent types still run their setup
   * after the node is created.
   */
  @Override
  public void afterCreate() {
    super.afterCreate();
  }

  /**
   * The NodeId of the Event node that was updated.
   */
  @Override
  @Mandatory
  public UaProperty getUpdatedNodeNode() {
    // Finds the property by browse name in the standard UA namespace. A null result means the node
    // was built without this property; the accessors below turn that into a RuntimeException.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "UpdatedNode"));
  }

  /**
   * The NodeId of the Event node that was updated.
   */
  @Override
  @Mandatory
  public NodeId getUpdatedNode() {
    UaVariable _node = getUpdatedNodeNode();
    if (_node == null) {
      throw new RuntimeException("Mandatory node UpdatedNode does not exist");
    };
    // Unwraps the data value, then the variant, then the raw object. If the stored value has
    // another type, the cast throws ClassCastException.
    return (NodeId) _node.getValue().getValue().getValue();
  }

  /**
   * The NodeId of the Event node that was updated.
   */
  @Override
  @Mandatory
  public void setUpdatedNode(NodeId value) {
    UaVariable _node = getUpdatedNodeNode();
    if (_node == null) {
      // This check runs before anything is written, so a missing property leaves the node
      // unchanged.
      throw new RuntimeException("Setting UpdatedNode failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      _node.setValue(value);
    } catch (StatusException e) {
      // StatusException is checked. Wrapping it keeps it out of the setter signature, so callers
      // only see unchecked failures.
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
    // The node holds the enumeration as an Integer code, and this turns the code back into a
    // PerformUpdateType constant. A value stored as any other type fails the cast.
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
   * The filter used to select the fields.
   */
  @Override
  @Mandatory
  public UaProperty getFilterNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Filter"));
  }

  /**
   * The filter used to select the fields.
   */
  @Override
  @Mandatory
  public EventFilter getFilter() {
    UaVariable _node = getFilterNode();
    if (_node == null) {
      throw new RuntimeException("Mandatory node Filter does not exist");
    };
    // The cast expects an EventFilter object in the property. A value stored as any other type
    // fails here.
    return (EventFilter) _node.getValue().getValue().getValue();
  }

  /**
   * The filter used to select the fields.
   */
  @Override
  @Mandatory
  public void setFilter(EventFilter value) {
    UaVariable _node = getFilterNode();
    if (_node == null) {
      throw new RuntimeException("Setting Filter failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      _node.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting Filter failed unexpectedly", e);
    }
  }

  /**
   * The new values for the selected fields.
   */
  @Override
  @Mandatory
  public UaProperty getNewValuesNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "NewValues"));
  }

  /**
   * The new values for the selected fields.
   */
  @Override
  @Mandatory
  public HistoryEventFieldList[] getNewValues() {
    UaVariable _node = getNewValuesNode();
    if (_node == null) {
      throw new RuntimeException("Mandatory node NewValues does not exist");
    };
    // Uses the same browse name as in value update events, but here each array element is a
    // HistoryEventFieldList, not a DataValue.
    return (HistoryEventFieldList[]) _node.getValue().getValue().getValue();
  }

  /**
   * The new values for the selected fields.
   */
  @Override
  @Mandatory
  public void setNewValues(HistoryEventFieldList[] value) {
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
   * The old values for the selected fields.
   */
  @Override
  @Mandatory
  public UaProperty getOldValuesNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "OldValues"));
  }

  /**
   * The old values for the selected fields.
   */
  @Override
  @Mandatory
  public HistoryEventFieldList[] getOldValues() {
    UaVariable _node = getOldValuesNode();
    if (_node == null) {
      throw new RuntimeException("Mandatory node OldValues does not exist");
    };
    // Like NewValues, this holds HistoryEventFieldList entries, so a DataValue array stored here
    // fails the cast.
    return (HistoryEventFieldList[]) _node.getValue().getValue().getValue();
  }

  /**
   * The old values for the selected fields.
   */
  @Override
  @Mandatory
  public void setOldValues(HistoryEventFieldList[] value) {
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
