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
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=3019")
public interface AuditHistoryAtTimeDeleteEventType extends AuditHistoryDeleteEventType {

  /**
   * ReqTimes and OldValues are separate arrays that are set independently. Nothing in this
   * interface ties their lengths together.
   */
  public static final String REQ_TIMES = "ReqTimes";

  /**
   * OLD_VALUES is also declared in sibling interfaces with other value types. Here it holds
   * DataValue[].
   */
  public static final String OLD_VALUES = "OldValues";

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getReqTimesNode();

  /**
   * Get the value of the AuditHistoryAtTimeDeleteEventType/ReqTimes property.
   */
  @Mandatory
  DateTime[] getReqTimes();

  /**
   * Set the value of the AuditHistoryAtTimeDeleteEventType/ReqTimes property.
   * @param value The value to set
   */
  @Mandatory
  void setReqTimes(DateTime[] value) throws StatusException;

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getOldValuesNode();

  /**
   * Get the value of the AuditHistoryAtTimeDeleteEventType/OldValues property.
   */
  @Mandatory
  DataValue[] getOldValues();

  /**
   * Set the value of the AuditHistoryAtTimeDeleteEventType/OldValues property.
   * @param value The value to set
   */
  @Mandatory
  void setOldValues(DataValue[] value) throws StatusException;
}
