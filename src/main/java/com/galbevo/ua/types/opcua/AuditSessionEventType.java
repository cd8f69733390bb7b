package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.NodeId;

/**
 * Bound to a type node in the OPC UA namespace. The session audit types here inherit SessionId
 * from it.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2069")
public interface AuditSessionEventType extends AuditSecurityEventType {

  /**
   * SessionId is a NodeId. AuditCreateSessionEventType and AuditUrlMismatchEventType inherit it.
   */
  public static final String SESSION_ID = "SessionId";

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getSessionIdNode();

  /**
   * Get the value of the AuditSessionEventType/SessionId property.
   */
  @Mandatory
  NodeId getSessionId();

  /**
   * Set the value of the AuditSessionEventType/SessionId property.
   * @param value The value to set
   */
  @Mandatory
  void setSessionId(NodeId value) throws StatusException;
}
