package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;

/**
 * Extends AuditHistoryDeleteEventType, so it inherits UpdatedNode and ParameterDataTypeId.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=3014")
public interface AuditHistoryRawModifyDeleteEventType extends AuditHistoryDeleteEventType {

  /**
   * The Boolean getter is named isIsDeleteModified, with the is prefix added to the property name.
   * Renaming either the getter or the property breaks callers.
   */
  public static final String IS_DELETE_MODIFIED = "IsDeleteModified";

  /**
   * StartTime and EndTime are set independently. Nothing in this interface enforces their order.
   */
  public static final String START_TIME = "StartTime";

  public static final String END_TIME = "EndTime";

  /**
   * Holds DataValue[], the same value type as in AuditHistoryAtTimeDeleteEventType.
   */
  public static final String OLD_VALUES = "OldValues";

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getIsDeleteModifiedNode();

  /**
   * Get the value of the AuditHistoryRawModifyDeleteEventType/IsDeleteModified property.
   */
  @Mandatory
  Boolean isIsDeleteModified();

  /**
   * Set the value of the AuditHistoryRawModifyDeleteEventType/IsDeleteModified property.
   * @param value The value to set
   */
  @Mandatory
  void setIsDeleteModified(Boolean value) throws StatusException;

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getStartTimeNode();

  /**
   * Get the value of the AuditHistoryRawModifyDeleteEventType/StartTime property.
   */
  @Mandatory
  DateTime getStartTime();

  /**
   * Set the value of the AuditHistoryRawModifyDeleteEventType/StartTime property.
   * @param value The value to set
   */
  @Mandatory
  void setStartTime(DateTime value) throws StatusException;

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getEndTimeNode();

  /**
   * Get the value of the AuditHistoryRawModifyDeleteEventType/EndTime property.
   */
  @Mandatory
  DateTime getEndTime();

  /**
   * Set the value of the AuditHistoryRawModifyDeleteEventType/EndTime property.
   * @param value The value to set
   */
  @Mandatory
  void setEndTime(DateTime value) throws StatusException;

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getOldValuesNode();

  /**
   * Get the value of the AuditHistoryRawModifyDeleteEventType/OldValues property.
   */
  @Mandatory
  DataValue[] getOldValues();

  /**
   * Set the value of the AuditHistoryRawModifyDeleteEventType/OldValues property.
   * @param value The value to set
   */
  @Mandatory
  void setOldValues(DataValue[] value) throws StatusException;
}
