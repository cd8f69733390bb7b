package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditHistoryEventDeleteEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.HistoryEventFieldList;

/**
 * History event related Deletion.
 * 
 * History related audit records
 * 
 * @see nsu=http://opcfoundation.org/UA/;i=3022
 */
public abstract class AuditHistoryEventDeleteEventTypeNodeBase extends
    AuditHistoryDeleteEventTypeNode implements AuditHistoryEventDeleteEventType {

  /**
   * Creates and initializes a new AuditHistoryEventDeleteEventTypeNodeBase
   */
  protected AuditHistoryEventDeleteEventTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    // Sibling of the at-time delete type: OldValues here holds a HistoryEventFieldList, not a
    // DataValue array, though both use the same browse name.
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
   * Identifiers of the deleted events.
   */
  @Override
  @Mandatory
  public UaProperty getEventIdsNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "EventIds"));
  }

  @Override
  @Mandatory
  public byte[][] getEventIds() {
    UaVariable n = getEventIdsNode();
    if (n == null) {
      throw new RuntimeException("Mandatory node EventIds does not exist");
    }
    // Each event id is its own byte array; the cast needs exactly byte[][], so an Object[] value
    // fails with ClassCastException.
    return (byte[][]) n.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setEventIds(byte[][] eventIds) {
    UaVariable n = getEventIdsNode();
    if (n == null) {
      throw new RuntimeException("Setting EventIds failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      // Nothing checks that the number of ids matches the entries in OldValues; the two properties
      // are set independently.
      n.setValue(eventIds);
    }
    catch (StatusException e) {
      throw new RuntimeException("Setting EventIds failed unexpectedly", e);
    }
  }

  /**
   * Old values of the deleted events.
   */
  @Override
  @Mandatory
  public UaProperty getOldValuesNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "OldValues"));
  }

  @Override
  @Mandatory
  public HistoryEventFieldList getOldValues() {
    UaVariable n = getOldValuesNode();
    if (n == null) {
      throw new RuntimeException("Mandatory node OldValues does not exist");
    }
    // Unlike the at-time type, a single HistoryEventFieldList is expected here, not an array.
    return (HistoryEventFieldList) n.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setOldValues(HistoryEventFieldList oldValues) {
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
