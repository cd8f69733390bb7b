/*
 * Gives typed read and write access to four properties of a create-session audit event node:
 * SecureChannelId, ClientCertificate, ClientCertificateThumbprint and RevisedSessionTimeout. It
 * builds on the session audit event implementation it extends. Each property uses the same three
 * methods: a node getter finds the child property by qualified name in the OPC UA namespace, a
 * value getter unwraps and casts that node's value, and a setter writes through the same node. The
 * class has no fields, and every call looks up the property node again through the inherited
 * lookup, so the accessors can be called in any order.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.AuditCreateSessionEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * The base implementation of AuditCreateSessionEventType.
 * 
 * @see com.galbevo.ua.types.opcua.AuditCreateSessionEventType
 */
public abstract class AuditCreateSessionEventTypeImplBase extends AuditSessionEventTypeImpl implements AuditCreateSessionEventType {

  /**
   * Only hands the address space and the node's identity to the superclass; since the class is
   * abstract, this runs only from a concrete subclass constructor.
   */
  protected AuditCreateSessionEventTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditCreateSessionEventType#getSecureChannelIdNode}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public UaProperty getSecureChannelIdNode() {
    // The property is looked up by namespace URI and browse name on every call rather than cached,
    // and a null result is what the value getter and setter below treat as an absent node.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "SecureChannelId"));
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditCreateSessionEventType#getSecureChannelId}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public String getSecureChannelId() {
    // Returns null when the node is absent; otherwise the node's value is unwrapped through three
    // chained getValue calls and cast, so a stored object that is not a String throws
    // ClassCastException.
    UaProperty varSecureChannelId = null;
    if ((varSecureChannelId = getSecureChannelIdNode()) == null)
      return null;
    else
      return (String) varSecureChannelId.getValue().getValue().getValue();
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditCreateSessionEventType#setSecureChannelId}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public void setSecureChannelId(String secureChannelId)
      throws StatusException {
    final UaVariable prop;
    prop = getSecureChannelIdNode();
    // A missing node raises a plain RuntimeException, not the declared StatusException, before
    // anything is written, so a caller catching only StatusException will not catch it.
    if (prop == null) throw new RuntimeException("Setting SecureChannelId failed, the Optional node does not exist");
    prop.setValue(secureChannelId);
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditCreateSessionEventType#getClientCertificateNode}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public UaProperty getClientCertificateNode() {
    // Same lookup as the other node getters, with the browse name ClientCertificate.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ClientCertificate"));
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditCreateSessionEventType#getClientCertificate}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public byte[] getClientCertificate() {
    // Same lookup-and-unwrap as getSecureChannelId, but the raw object is cast to byte[]; this
    // method makes no copy of the array it returns.
    UaProperty varClientCertificate = null;
    if ((varClientCertificate = getClientCertificateNode()) == null)
      return null;
    else
      return (byte[]) varClientCertificate.getValue().getValue().getValue();
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditCreateSessionEventType#setClientCertificate}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public void setClientCertificate(byte[] clientCertificate)
      throws StatusException {
    final UaVariable prop;
    prop = getClientCertificateNode();
    // Looks the node up again, so a node that is absent at write time fails here even if an
    // earlier read found it.
    if (prop == null) throw new RuntimeException("Setting ClientCertificate failed, the Optional node does not exist");
    prop.setValue(clientCertificate);
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditCreateSessionEventType#getClientCertificateThumbprintNode}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public UaProperty getClientCertificateThumbprintNode() {
    // Resolved by the browse name ClientCertificateThumbprint in the same namespace as the
    // certificate itself.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ClientCertificateThumbprint"));
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditCreateSessionEventType#getClientCertificateThumbprint}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public String getClientCertificateThumbprint() {
    UaProperty varClientCertificateThumbprint = null;
    if ((varClientCertificateThumbprint = getClientCertificateThumbprintNode()) == null)
      return null;
    else
      return (String) varClientCertificateThumbprint.getValue().getValue().getValue();
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditCreateSessionEventType#setClientCertificateThumbprint}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public void setClientCertificateThumbprint(String clientCertificateThumbprint)
      throws StatusException {
    final UaVariable prop;
    prop = getClientCertificateThumbprintNode();
    if (prop == null) throw new RuntimeException("Setting ClientCertificateThumbprint failed, the Optional node does not exist");
    prop.setValue(clientCertificateThumbprint);
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditCreateSessionEventType#getRevisedSessionTimeoutNode}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public UaProperty getRevisedSessionTimeoutNode() {
    // The timeout is stored under its own browse name, RevisedSessionTimeout.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "RevisedSessionTimeout"));
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditCreateSessionEventType#getRevisedSessionTimeout}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public Double getRevisedSessionTimeout() {
    // The result is a boxed Double, so an absent node and a stored null both reach the caller as
    // null, and unboxing that into a primitive double would throw NullPointerException.
    UaProperty varRevisedSessionTimeout = null;
    if ((varRevisedSessionTimeout = getRevisedSessionTimeoutNode()) == null)
      return null;
    else
      return (Double) varRevisedSessionTimeout.getValue().getValue().getValue();
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditCreateSessionEventType#setRevisedSessionTimeout}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public void setRevisedSessionTimeout(Double revisedSessionTimeout)
      throws StatusException {
    final UaVariable prop;
    prop = getRevisedSessionTimeoutNode();
    // The Double is passed to setValue unchanged, null included.
    if (prop == null) throw new RuntimeException("Setting RevisedSessionTimeout failed, the Optional node does not exist");
    prop.setValue(revisedSessionTimeout);
  }
}
