package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditHistoryAtTimeDeleteEventType;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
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
public abstract class AuditHistoryAtTimeDeleteEventTypeNodeBase extends
    AuditHistoryDeleteEventTypeNode implements AuditHistoryAtTimeDeleteEventType {

  /**
   * Creates and initializes a new AuditHistoryAtTimeDeleteEventTypeNodeBase
   */
  protected AuditHistoryAtTimeDeleteEventTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    // The parent is the concrete AuditHistoryDeleteEventTypeNode, so this type also carries
    // UpdatedNode and everything that class inherits.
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
   * Times at which deletion was requested.
   */
  @Override
  @Mandatory
  public UaProperty getReqTimesNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ReqTimes"));
  }

  @Override
  @Mandatory
  public DateTime[] getReqTimes() {
    UaVariable n = getReqTimesNode();
    if (n == null) {
      throw new RuntimeException("Mandatory node ReqTimes does not exist");
    }
    // The cast needs exactly DateTime[]; an array stored with another element type, such as
    // Object[], fails with ClassCastException.
    return (DateTime[]) n.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setReqTimes(DateTime[] reqTimes) {
    UaVariable n = getReqTimesNode();
    if (n == null) {
      throw new RuntimeException("Setting ReqTimes failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      // The array goes to setValue without any check here; neither an empty array nor null is
      // rejected.
      n.setValue(reqTimes);
    }
    catch (StatusException e) {
      throw new RuntimeException("Setting ReqTimes failed unexpectedly", e);
    }
  }

  /**
   * Old values of the deleted values.
   */
  @Override
  @Mandatory
  public UaProperty getOldValuesNode() {
    // Same browse name OldValues as the event delete type, but here the value is a DataValue
    // array; the two types are siblings, so neither overrides the other.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "OldValues"));
  }

  @Override
  @Mandatory
  public DataValue[] getOldValues() {
    UaVariable n = getOldValuesNode();
    if (n == null) {
      throw new RuntimeException("Mandatory node OldValues does not exist");
    }
    // Each DataValue carries its own value, status and timestamps; the cast needs a DataValue[]
    // exactly.
    return (DataValue[]) n.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setOldValues(DataValue[] oldValues) {
    UaVariable n = getOldValuesNode();
    if (n == null) {
      throw new RuntimeException("Setting OldValues failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(oldValues);
    }
    catch (StatusException e) {
      throw new RuntimeException("Setting OldValues failed unexpectedly", e);
    }
  }

}
