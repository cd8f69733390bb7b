package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.core.HistoryEventFieldList;

/**
 * Extends AuditHistoryDeleteEventType, so it inherits UpdatedNode and ParameterDataTypeId.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=3022")
public interface AuditHistoryEventDeleteEventType extends AuditHistoryDeleteEventType {

  /**
   * EventIds is an array of byte arrays, with one byte array per event id.
   */
  public static final String EVENT_IDS = "EventIds";

  /**
   * Unlike in the sibling types, OldValues here is a single HistoryEventFieldList, not an array.
   */
  public static final String OLD_VALUES = "OldValues";

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getEventIdsNode();

  /**
   * Get the value of the AuditHistoryEventDeleteEventType/EventIds property.
   */
  @Mandatory
  byte[][] getEventIds();

  /**
   * Set the value of the AuditHistoryEventDeleteEventType/EventIds property.
   * @param value The value to set
   */
  @Mandatory
  void setEventIds(byte[][] value) throws StatusException;

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getOldValuesNode();

  /**
   * Get the value of the AuditHistoryEventDeleteEventType/OldValues property.
   */
  @Mandatory
  HistoryEventFieldList getOldValues();

  /**
   * Set the value of the AuditHistoryEventDeleteEventType/OldValues property.
   * @param value The value to set
   */
  @Mandatory
  void setOldValues(HistoryEventFieldList value) throws StatusException;
}
