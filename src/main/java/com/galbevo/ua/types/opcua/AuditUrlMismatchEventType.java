package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

/**
 * Extends AuditCreateSessionEventType, so it inherits every session and certificate property.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2748")
public interface AuditUrlMismatchEventType extends AuditCreateSessionEventType {

  /**
   * EndpointUrl is kept as a plain String and is not parsed by this interface.
   */
  public static final String ENDPOINT_URL = "EndpointUrl";

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getEndpointUrlNode();

  /**
   * Get the value of the AuditUrlMismatchEventType/EndpointUrl property.
   */
  @Mandatory
  String getEndpointUrl();

  /**
   * Set the value of the AuditUrlMismatchEventType/EndpointUrl property.
   * @param value The value to set
   */
  @Mandatory
  void setEndpointUrl(String value) throws StatusException;
}
