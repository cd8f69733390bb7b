/*
 * Gives typed read and write access to the properties an open-secure-channel audit event carries:
 * client certificate, certificate thumbprint, request type, security policy URI, security mode and
 * requested lifetime. Each property has three methods. One looks the node up by namespace URI and
 * browse name. A getter unwraps and casts the node's value, and a setter writes through the node.
 * Nothing is cached, so every getter or setter repeats the lookup and sees the node as it exists
 * at that moment.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.AuditOpenSecureChannelEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.MessageSecurityMode;
import org.opcfoundation.ua.core.SecurityTokenRequestType;

/**
 * Extends the concrete channel-event class, so the channel event accessors are inherited alongside
 * the ones added here.
 */
public abstract class AuditOpenSecureChannelEventTypeImplBase
  extends AuditChannelEventTypeImpl implements AuditOpenSecureChannelEventType {
  protected AuditOpenSecureChannelEventTypeImplBase(AddressSpace addressSpace,
      NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  @Override
  @Mandatory
  public UaProperty getClientCertificateNode() {
    // Returns whatever getProperty finds for this name. A null here makes the getter return null
    // and the setter throw.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
        "ClientCertificate"));

  }

  @Override
  @Mandatory
  public byte[] getClientCertificate() {
    UaProperty n = getClientCertificateNode();
    if (n == null) {
      return null;
    }
    // Three nested getValue calls reach the raw value, which is then cast to a byte array. A
    // stored value of any other type raises ClassCastException here.
    return (byte[]) n.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setClientCertificate(byte[] value) throws StatusException {
    // A UaProperty is assigned to a UaVariable, so setValue is the variable write. Any
    // StatusException from it goes to the caller.
    UaVariable n = getClientCertificateNode();
    // A missing node is reported as an unchecked RuntimeException rather than StatusException, so
    // callers that catch only the declared exception will not catch it.
    if (n == null)
      throw new RuntimeException(
          "Setting ClientCertificate failed, the Optional node does not exist");
    n.setValue(value);
  }

  @Override
  @Mandatory
  public UaProperty getClientCertificateThumbprintNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
        "ClientCertificateThumbprint"));

  }

  @Override
  @Mandatory
  public String getClientCertificateThumbprint() {
    UaProperty n = getClientCertificateThumbprintNode();
    if (n == null) {
      return null;
    }
    return (String) n.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setClientCertificateThumbprint(String value)
      throws StatusException {
    UaVariable n = getClientCertificateThumbprintNode();
    if (n == null)
      throw new RuntimeException(
          "Setting ClientCertificateThumbprint failed, the Optional node does not exist");
    n.setValue(value);
  }

  @Override
  @Mandatory
  public UaProperty getRequestTypeNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
        "RequestType"));

  }

  @Override
  @Mandatory
  public SecurityTokenRequestType getRequestType() {
    UaProperty n = getRequestTypeNode();
    if (n == null) {
      return null;
    }
    // The stored value must be an Integer, which valueOf maps to the enum constant. A value stored
    // as another numeric type fails the cast before any mapping happens.
    return SecurityTokenRequestType
        .valueOf((Integer) n.getValue().getValue().getValue());
  }

  @Override
  @Mandatory
  public void setRequestType(SecurityTokenRequestType value)
      throws StatusException {
    UaVariable n = getRequestTypeNode();
    if (n == null)
      throw new RuntimeException(
          "Setting RequestType failed, the Optional node does not exist");
    n.setValue(value);
  }

  @Override
  @Mandatory
  public UaProperty getSecurityPolicyUriNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
        "SecurityPolicyUri"));

  }

  @Override
  @Mandatory
  public String getSecurityPolicyUri() {
    UaProperty n = getSecurityPolicyUriNode();
    if (n == null) {
      return null;
    }
    return (String) n.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setSecurityPolicyUri(String value) throws StatusException {
    UaVariable n = getSecurityPolicyUriNode();
    if (n == null)
      throw new RuntimeException(
          "Setting SecurityPolicyUri failed, the Optional node does not exist");
    n.setValue(value);
  }

  @Override
  @Mandatory
  public UaProperty getSecurityModeNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
        "SecurityMode"));

  }

  @Override
  @Mandatory
  public MessageSecurityMode getSecurityMode() {
    UaProperty n = getSecurityModeNode();
    if (n == null) {
      return null;
    }
    // Uses the same Integer-to-enum mapping as the request type, here through
    // MessageSecurityMode.valueOf.
    return MessageSecurityMode.valueOf((Integer) n.getValue().getValue()
        .getValue());
  }

  @Override
  @Mandatory
  public void setSecurityMode(MessageSecurityMode value) throws StatusException {
    UaVariable n = getSecurityModeNode();
    if (n == null)
      throw new RuntimeException(
          "Setting SecurityMode failed, the Optional node does not exist");
    n.setValue(value);
  }

  @Override
  @Mandatory
  public UaProperty getRequestedLifetimeNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
        "RequestedLifetime"));

  }

  @Override
  @Mandatory
  public Double getRequestedLifetime() {
    UaProperty n = getRequestedLifetimeNode();
    if (n == null) {
      return null;
    }
    // The lifetime must be stored as a Double. A Float or Integer value fails this cast instead of
    // being widened.
    return (Double) n.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setRequestedLifetime(Double value) throws StatusException {
    UaVariable n = getRequestedLifetimeNode();
    if (n == null)
      throw new RuntimeException(
          "Setting RequestedLifetime failed, the Optional node does not exist");
    n.setValue(value);
  }
}
