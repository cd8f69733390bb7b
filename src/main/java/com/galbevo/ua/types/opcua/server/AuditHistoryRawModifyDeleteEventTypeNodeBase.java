package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditHistoryRawModifyDeleteEventType;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * The type for History Delete events that delete or replace Raw/Modified values.
 */
public  abstract class AuditHistoryRawModifyDeleteEventTypeNodeBase extends AuditHistoryDeleteEventTypeNode implements AuditHistoryRawModifyDeleteEventType {

  /**
   * Protected, so it is reached only through subclasses or this package. The arguments go straight
   * to the delete event parent.
   */
  protected AuditHistoryRawModifyDeleteEventTypeNodeBase(NodeManagerUaNode nodeManager,
      NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * Only delegates. Keep the super call so the inherited setup still runs after creation.
   */
  @Override
  public void afterCreate() {
    super.afterCreate();
  }

  /**
   * Whether changes were made to the modification history of the Node.
   */
  @Override
  @Mandatory
  public UaProperty getIsDeleteModifiedNode() {
    // Returns null when the node was built without IsDeleteModified. The getter and setter below
    // throw in that case instead of returning null.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "IsDeleteModified"));
  }

  /**
   * Whether changes were made to the modification history of the Node.
   */
  @Override
  @Mandatory
  public Boolean isIsDeleteModified() {
    UaVariable _node = getIsDeleteModifiedNode();
    if (_node == null) {
      throw new RuntimeException("Mandatory node IsDeleteModified does not exist");
    };
    // The boxed Boolean is returned as it is. A caller that unboxes it fails if the stored value
    // is null.
    return (Boolean) _node.getValue().getValue().getValue();
  }

  /**
   * Whether changes were made to the modification history of the Node.
   */
  @Override
  @Mandatory
  public void setIsDeleteModified(Boolean value) {
    UaVariable _node = getIsDeleteModifiedNode();
    if (_node == null) {
      throw new RuntimeException("Setting IsDeleteModified failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      _node.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting IsDeleteModified failed unexpectedly", e);
    }
  }

  /**
   * The oldest timestamp of the modification requested.
   */
  @Override
  @Mandatory
  public UaProperty getStartTimeNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "StartTime"));
  }

  /**
   * The oldest timestamp of the modification requested.
   */
  @Override
  @Mandatory
  public DateTime getStartTime() {
    UaVariable _node = getStartTimeNode();
    if (_node == null) {
      throw new RuntimeException("Mandatory node StartTime does not exist");
    };
    // StartTime and EndTime are read independently. This getter does not compare the two.
    return (DateTime) _node.getValue().getValue().getValue();
  }

  /**
   * The oldest timestamp of the modification requested.
   */
  @Override
  @Mandatory
  public void setStartTime(DateTime value) {
    UaVariable _node = getStartTimeNode();
    if (_node == null) {
      throw new RuntimeException("Setting StartTime failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      _node.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting StartTime failed unexpectedly", e);
    }
  }

  /**
   * The newest timestamp of the modification requested.
   */
  @Override
  @Mandatory
  public UaProperty getEndTimeNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "EndTime"));
  }

  /**
   * The newest timestamp of the modification requested.
   */
  @Override
  @Mandatory
  public DateTime getEndTime() {
    UaVariable _node = getEndTimeNode();
    if (_node == null) {
      throw new RuntimeException("Mandatory node EndTime does not exist");
    };
    return (DateTime) _node.getValue().getValue().getValue();
  }

  /**
   * The newest timestamp of the modification requested.
   */
  @Override
  @Mandatory
  public void setEndTime(DateTime value) {
    UaVariable _node = getEndTimeNode();
    if (_node == null) {
      throw new RuntimeException("Setting EndTime failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      _node.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting EndTime failed unexpectedly", e);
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
  public DataValue[] getOldValues() {
    UaVariable _node = getOldValuesNode();
    if (_node == null) {
      throw new RuntimeException("Mandatory node OldValues does not exist");
    };
    // In this type OldValues holds DataValue entries. The same browse name holds
    // HistoryEventFieldList entries in event update events, so the cast depends on the subtype.
    return (DataValue[]) _node.getValue().getValue().getValue();
  }

  /**
   * The old values for the selected fields.
   */
  @Override
  @Mandatory
  public void setOldValues(DataValue[] value) {
    UaVariable _node = getOldValuesNode();
    if (_node == null) {
      // The property check runs before the write, so a missing property leaves the node untouched.
      throw new RuntimeException("Setting OldValues failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      _node.setValue(value);
    } catch (StatusException e) {
      // The checked StatusException is rethrown unchecked, so the setter signature stays free of
      // it.
      throw new RuntimeException("Setting OldValues failed unexpectedly", e);
    }
  }
}
