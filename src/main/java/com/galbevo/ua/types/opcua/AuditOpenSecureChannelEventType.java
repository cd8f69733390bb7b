package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.core.MessageSecurityMode;
import org.opcfoundation.ua.core.SecurityTokenRequestType;

/**
 * Extends AuditChannelEventType, not AuditCreateSessionEventType. Its certificate constants are
 * therefore separate declarations, even though the strings match.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2060")
public interface AuditOpenSecureChannelEventType extends AuditChannelEventType {

  /**
   * The certificate is held as raw bytes. Its thumbprint is a separate String property, and the
   * two are set independently.
   */
  public static final String CLIENT_CERTIFICATE = "ClientCertificate";

  public static final String CLIENT_CERTIFICATE_THUMBPRINT = "ClientCertificateThumbprint";

  /**
   * RequestType holds a SecurityTokenRequestType enum value.
   */
  public static final String REQUEST_TYPE = "RequestType";

  /**
   * The policy URI is kept as a plain String and is not parsed by this interface.
   */
  public static final String SECURITY_POLICY_URI = "SecurityPolicyUri";

  /**
   * SecurityMode holds a MessageSecurityMode enum value, not a String.
   */
  public static final String SECURITY_MODE = "SecurityMode";

  /**
   * RequestedLifetime is a boxed Double. Unboxing a null value throws, so check for null first.
   */
  public static final String REQUESTED_LIFETIME = "RequestedLifetime";

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getClientCertificateNode();

  /**
   * Get the value of the AuditOpenSecureChannelEventType/ClientCertificate property.
   */
  @Mandatory
  byte[] getClientCertificate();

  /**
   * Set the value of the AuditOpenSecureChannelEventType/ClientCertificate property.
   * @param value The value to set
   */
  @Mandatory
  void setClientCertificate(byte[] value) throws StatusException;

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getClientCertificateThumbprintNode();

  /**
   * Get the value of the AuditOpenSecureChannelEventType/ClientCertificateThumbprint property.
   */
  @Mandatory
  String getClientCertificateThumbprint();

  /**
   * Set the value of the AuditOpenSecureChannelEventType/ClientCertificateThumbprint property.
   * @param value The value to set
   */
  @Mandatory
  void setClientCertificateThumbprint(String value) throws StatusException;

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getRequestTypeNode();

  /**
   * Get the value of the AuditOpenSecureChannelEventType/RequestType property.
   */
  @Mandatory
  SecurityTokenRequestType getRequestType();

  /**
   * Set the value of the AuditOpenSecureChannelEventType/RequestType property.
   * @param value The value to set
   */
  @Mandatory
  void setRequestType(SecurityTokenRequestType value) throws StatusException;

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getSecurityPolicyUriNode();

  /**
   * Get the value of the AuditOpenSecureChannelEventType/SecurityPolicyUri property.
   */
  @Mandatory
  String getSecurityPolicyUri();

  /**
   * Set the value of the AuditOpenSecureChannelEventType/SecurityPolicyUri property.
   * @param value The value to set
   */
  @Mandatory
  void setSecurityPolicyUri(String value) throws StatusException;

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getSecurityModeNode();

  /**
   * Get the value of the AuditOpenSecureChannelEventType/SecurityMode property.
   */
  @Mandatory
  MessageSecurityMode getSecurityMode();

  /**
   * Set the value of the AuditOpenSecureChannelEventType/SecurityMode property.
   * @param value The value to set
   */
  @Mandatory
  void setSecurityMode(MessageSecurityMode value) throws StatusException;

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getRequestedLifetimeNode();

  /**
   * Get the value of the AuditOpenSecureChannelEventType/RequestedLifetime property.
   */
  @Mandatory
  Double getRequestedLifetime();

  /**
   * Set the value of the AuditOpenSecureChannelEventType/RequestedLifetime property.
   * @param value The value to set
   */
  @Mandatory
  void setRequestedLifetime(Double value) throws StatusException;
}
