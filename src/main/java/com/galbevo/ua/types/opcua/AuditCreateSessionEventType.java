package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

/**
 * Bound to a type node in the standard OPC UA namespace given by the nsu prefix. It extends
 * AuditSessionEventType, so it inherits SessionId rather than declaring it again.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2071")
public interface AuditCreateSessionEventType extends AuditSessionEventType {

  /**
   * Name of the SecureChannelId property. It must match the last segment of the property path that
   * the accessors below use.
   */
  public static final String SECURE_CHANNEL_ID = "SecureChannelId";

  /**
   * The certificate is held as raw bytes. Its thumbprint is a separate String property, and the
   * two are set independently.
   */
  public static final String CLIENT_CERTIFICATE = "ClientCertificate";

  public static final String CLIENT_CERTIFICATE_THUMBPRINT = "ClientCertificateThumbprint";

  /**
   * The timeout is a boxed Double, so a caller must check it for null before unboxing.
   */
  public static final String REVISED_SESSION_TIMEOUT = "RevisedSessionTimeout";

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getSecureChannelIdNode();

  /**
   * Get the value of the AuditCreateSessionEventType/SecureChannelId property.
   */
  @Mandatory
  String getSecureChannelId();

  /**
   * Set the value of the AuditCreateSessionEventType/SecureChannelId property.
   * @param value The value to set
   */
  @Mandatory
  void setSecureChannelId(String value) throws StatusException;

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getClientCertificateNode();

  /**
   * Get the value of the AuditCreateSessionEventType/ClientCertificate property.
   */
  @Mandatory
  byte[] getClientCertificate();

  /**
   * Set the value of the AuditCreateSessionEventType/ClientCertificate property.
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
   * Get the value of the AuditCreateSessionEventType/ClientCertificateThumbprint property.
   */
  @Mandatory
  String getClientCertificateThumbprint();

  /**
   * Set the value of the AuditCreateSessionEventType/ClientCertificateThumbprint property.
   * @param value The value to set
   */
  @Mandatory
  void setClientCertificateThumbprint(String value) throws StatusException;

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getRevisedSessionTimeoutNode();

  /**
   * Get the value of the AuditCreateSessionEventType/RevisedSessionTimeout property.
   */
  @Mandatory
  Double getRevisedSessionTimeout();

  /**
   * Set the value of the AuditCreateSessionEventType/RevisedSessionTimeout property.
   * @param value The value to set
   */
  @Mandatory
  void setRevisedSessionTimeout(Double value) throws StatusException;
}
