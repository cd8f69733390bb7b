package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.DateTime;

/**
 * Bound to a type node in the OPC UA namespace. Every interface that extends it, directly or
 * through another, inherits the five mandatory properties below.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2052")
public interface AuditEventType extends BaseEventType {

  /**
   * The timestamp uses the stack's DateTime type, not a java.time or java.util type.
   */
  public static final String ACTION_TIME_STAMP = "ActionTimeStamp";

  /**
   * The getter is isStatus, not getStatus, because the value is Boolean. It is boxed, so check for
   * null before using it in a condition.
   */
  public static final String STATUS = "Status";

  /**
   * ServerId, ClientAuditEntryId and ClientUserId are all plain Strings, and none of them is
   * validated by this interface.
   */
  public static final String SERVER_ID = "ServerId";

  public static final String CLIENT_AUDIT_ENTRY_ID = "ClientAuditEntryId";

  public static final String CLIENT_USER_ID = "ClientUserId";

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getActionTimeStampNode();

  /**
   * Get the value of the AuditEventType/ActionTimeStamp property.
   */
  @Mandatory
  DateTime getActionTimeStamp();

  /**
   * Set the value of the AuditEventType/ActionTimeStamp property.
   * @param value The value to set
   */
  @Mandatory
  void setActionTimeStamp(DateTime value) throws StatusException;

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getStatusNode();

  /**
   * Get the value of the AuditEventType/Status property.
   */
  @Mandatory
  Boolean isStatus();

  /**
   * Set the value of the AuditEventType/Status property.
   * @param value The value to set
   */
  @Mandatory
  void setStatus(Boolean value) throws StatusException;

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getServerIdNode();

  /**
   * Get the value of the AuditEventType/ServerId property.
   */
  @Mandatory
  String getServerId();

  /**
   * Set the value of the AuditEventType/ServerId property.
   * @param value The value to set
   */
  @Mandatory
  void setServerId(String value) throws StatusException;

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getClientAuditEntryIdNode();

  /**
   * Get the value of the AuditEventType/ClientAuditEntryId property.
   */
  @Mandatory
  String getClientAuditEntryId();

  /**
   * Set the value of the AuditEventType/ClientAuditEntryId property.
   * @param value The value to set
   */
  @Mandatory
  void setClientAuditEntryId(String value) throws StatusException;

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getClientUserIdNode();

  /**
   * Get the value of the AuditEventType/ClientUserId property.
   */
  @Mandatory
  String getClientUserId();

  /**
   * Set the value of the AuditEventType/ClientUserId property.
   * @param value The value to set
   */
  @Mandatory
  void setClientUserId(String value) throws StatusException;
}
