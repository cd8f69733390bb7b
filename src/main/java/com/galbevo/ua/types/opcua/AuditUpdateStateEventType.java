package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

/**
 * Extends AuditUpdateMethodEventType, so it inherits MethodId and InputArguments.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2315")
public interface AuditUpdateStateEventType extends AuditUpdateMethodEventType {

  /**
   * OldStateId and NewStateId are typed Object. Any value compiles, so readers must cast.
   */
  public static final String OLD_STATE_ID = "OldStateId";

  public static final String NEW_STATE_ID = "NewStateId";

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getOldStateIdNode();

  /**
   * Get the value of the AuditUpdateStateEventType/OldStateId property.
   */
  @Mandatory
  Object getOldStateId();

  /**
   * Set the value of the AuditUpdateStateEventType/OldStateId property.
   * @param value The value to set
   */
  @Mandatory
  void setOldStateId(Object value) throws StatusException;

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getNewStateIdNode();

  /**
   * Get the value of the AuditUpdateStateEventType/NewStateId property.
   */
  @Mandatory
  Object getNewStateId();

  /**
   * Set the value of the AuditUpdateStateEventType/NewStateId property.
   * @param value The value to set
   */
  @Mandatory
  void setNewStateId(Object value) throws StatusException;
}
