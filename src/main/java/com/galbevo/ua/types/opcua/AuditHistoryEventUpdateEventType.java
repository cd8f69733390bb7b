package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.core.EventFilter;
import org.opcfoundation.ua.core.HistoryEventFieldList;
import org.opcfoundation.ua.core.PerformUpdateType;

/**
 * Extends AuditHistoryUpdateEventType directly, not AuditHistoryDeleteEventType. That is why it
 * declares its own UpdatedNode.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2999")
public interface AuditHistoryEventUpdateEventType extends AuditHistoryUpdateEventType {

  public static final String UPDATED_NODE = "UpdatedNode";

  /**
   * Despite the constant's name, this property holds a PerformUpdateType value, not a Boolean.
   */
  public static final String PERFORM_INSERT_REPLACE = "PerformInsertReplace";

  /**
   * Filter holds a single EventFilter, not an array.
   */
  public static final String FILTER = "Filter";

  /**
   * NewValues and OldValues are both HistoryEventFieldList arrays.
   * AuditHistoryEventDeleteEventType, by contrast, keeps OldValues as a single list.
   */
  public static final String NEW_VALUES = "NewValues";

  /**
   * Same name as OLD_VALUES in the delete types, but the value type differs, so values cannot be
   * copied between them unchanged.
   */
  public static final String OLD_VALUES = "OldValues";

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getUpdatedNodeNode();

  /**
   * Get the value of the AuditHistoryEventUpdateEventType/UpdatedNode property.
   */
  @Mandatory
  NodeId getUpdatedNode();

  /**
   * Set the value of the AuditHistoryEventUpdateEventType/UpdatedNode property.
   * @param value The value to set
   */
  @Mandatory
  void setUpdatedNode(NodeId value) throws StatusException;

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getPerformInsertReplaceNode();

  /**
   * Get the value of the AuditHistoryEventUpdateEventType/PerformInsertReplace property.
   */
  @Mandatory
  PerformUpdateType getPerformInsertReplace();

  /**
   * Set the value of the AuditHistoryEventUpdateEventType/PerformInsertReplace property.
   * @param value The value to set
   */
  @Mandatory
  void setPerformInsertReplace(PerformUpdateType value) throws StatusException;

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getFilterNode();

  /**
   * Get the value of the AuditHistoryEventUpdateEventType/Filter property.
   */
  @Mandatory
  EventFilter getFilter();

  /**
   * Set the value of the AuditHistoryEventUpdateEventType/Filter property.
   * @param value The value to set
   */
  @Mandatory
  void setFilter(EventFilter value) throws StatusException;

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getNewValuesNode();

  /**
   * Get the value of the AuditHistoryEventUpdateEventType/NewValues property.
   */
  @Mandatory
  HistoryEventFieldList[] getNewValues();

  /**
   * Set the value of the AuditHistoryEventUpdateEventType/NewValues property.
   * @param value The value to set
   */
  @Mandatory
  void setNewValues(HistoryEventFieldList[] value) throws StatusException;

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getOldValuesNode();

  /**
   * Get the value of the AuditHistoryEventUpdateEventType/OldValues property.
   */
  @Mandatory
  HistoryEventFieldList[] getOldValues();

  /**
   * Set the value of the AuditHistoryEventUpdateEventType/OldValues property.
   * @param value The value to set
   */
  @Mandatory
  void setOldValues(HistoryEventFieldList[] value) throws StatusException;
}
