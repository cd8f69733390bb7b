/*
 * Gives typed access to five audit event properties on top of the base event implementation:
 * ActionTimeStamp, Status, ServerId, ClientAuditEntryId and ClientUserId. Each property has three
 * methods: a node getter that finds the child property by qualified name in the OPC UA namespace,
 * a value getter that returns null for an absent node and otherwise unwraps and casts the value,
 * and a setter. The setter looks the node up again and writes through it. The class keeps no
 * fields, so every accessor reflects the node found at call time, and reads and writes can happen
 * in any order.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.AuditEventType;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * The base implementation of AuditEventType.
 * 
 * @see com.galbevo.ua.types.opcua.AuditEventType
 */
public abstract class AuditEventTypeImplBase extends BaseEventTypeImpl implements AuditEventType {

  /**
   * Only forwards the address space and the node's identity to the base event implementation.
   */
  protected AuditEventTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditEventType#getActionTimeStampNode}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public UaProperty getActionTimeStampNode() {
    // The property is resolved by its browse name each time; a null return is what the getter and
    // setter below check for.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ActionTimeStamp"));
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditEventType#getActionTimeStamp}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public DateTime getActionTimeStamp() {
    // Unwraps the node's value through three chained getValue calls and casts it to DateTime, so a
    // value of another type throws ClassCastException.
    UaProperty varActionTimeStamp = null;
    if ((varActionTimeStamp = getActionTimeStampNode()) == null)
      return null;
    else
      return (DateTime) varActionTimeStamp.getValue().getValue().getValue();
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditEventType#setActionTimeStamp}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public void setActionTimeStamp(DateTime actionTimeStamp)
      throws StatusException {
    final UaVariable prop;
    prop = getActionTimeStampNode();
    // An absent node throws RuntimeException before the write, rather than the declared
    // StatusException.
    if (prop == null) throw new RuntimeException("Setting ActionTimeStamp failed, the Optional node does not exist");
    prop.setValue(actionTimeStamp);
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditEventType#getStatusNode}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public UaProperty getStatusNode() {
    // Resolved by the browse name Status, which backs the isStatus and setStatus pair.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Status"));
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditEventType#isStatus}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public Boolean isStatus() {
    // Returns a boxed Boolean, so callers get three outcomes: true, false, or null when the node
    // is absent or holds no value; unboxing a null into a primitive boolean throws
    // NullPointerException.
    UaProperty varStatus = null;
    if ((varStatus = getStatusNode()) == null)
      return null;
    else
      return (Boolean) varStatus.getValue().getValue().getValue();
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditEventType#setStatus}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public void setStatus(Boolean status)
      throws StatusException {
    final UaVariable prop;
    prop = getStatusNode();
    if (prop == null) throw new RuntimeException("Setting Status failed, the Optional node does not exist");
    // The Boolean is passed on unchanged, so a null is handed to setValue as it is.
    prop.setValue(status);
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditEventType#getServerIdNode}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public UaProperty getServerIdNode() {
    // Resolved by the browse name ServerId in the OPC UA namespace.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ServerId"));
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditEventType#getServerId}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public String getServerId() {
    // Null for an absent node; otherwise the unwrapped value is cast to String.
    UaProperty varServerId = null;
    if ((varServerId = getServerIdNode()) == null)
      return null;
    else
      return (String) varServerId.getValue().getValue().getValue();
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditEventType#setServerId}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public void setServerId(String serverId)
      throws StatusException {
    final UaVariable prop;
    prop = getServerIdNode();
    if (prop == null) throw new RuntimeException("Setting ServerId failed, the Optional node does not exist");
    prop.setValue(serverId);
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditEventType#getClientAuditEntryIdNode}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public UaProperty getClientAuditEntryIdNode() {
    // Resolved by the browse name ClientAuditEntryId, in the same way as the other node getters.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ClientAuditEntryId"));
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditEventType#getClientAuditEntryId}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public String getClientAuditEntryId() {
    // Same unwrap and String cast as getServerId.
    UaProperty varClientAuditEntryId = null;
    if ((varClientAuditEntryId = getClientAuditEntryIdNode()) == null)
      return null;
    else
      return (String) varClientAuditEntryId.getValue().getValue().getValue();
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditEventType#setClientAuditEntryId}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public void setClientAuditEntryId(String clientAuditEntryId)
      throws StatusException {
    final UaVariable prop;
    prop = getClientAuditEntryIdNode();
    if (prop == null) throw new RuntimeException("Setting ClientAuditEntryId failed, the Optional node does not exist");
    prop.setValue(clientAuditEntryId);
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditEventType#getClientUserIdNode}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public UaProperty getClientUserIdNode() {
    // Resolved by the browse name ClientUserId.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ClientUserId"));
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditEventType#getClientUserId}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public String getClientUserId() {
    // Null for an absent node; a non-String value throws ClassCastException.
    UaProperty varClientUserId = null;
    if ((varClientUserId = getClientUserIdNode()) == null)
      return null;
    else
      return (String) varClientUserId.getValue().getValue().getValue();
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditEventType#setClientUserId}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public void setClientUserId(String clientUserId)
      throws StatusException {
    final UaVariable prop;
    prop = getClientUserIdNode();
    // Like the other setters, this fails with RuntimeException when the node is absent and
    // otherwise writes the given String.
    if (prop == null) throw new RuntimeException("Setting ClientUserId failed, the Optional node does not exist");
    prop.setValue(clientUserId);
  }
}
