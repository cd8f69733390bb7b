/*
 * Abstract node base that exposes the mandatory SecureChannelId property of a channel audit event
 * as a String. The getter and setter each look the property node up through
 * getSecureChannelIdNode, so the property must exist on the node before either is called. Both
 * turn an absent node, and the setter also turns a failed write, into an unchecked
 * RuntimeException.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditChannelEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Audit security event related to a SecureChannel, identified by its
 * SecureChannelId.
 */
public abstract class AuditChannelEventTypeNodeBase extends
    AuditSecurityEventTypeNode implements AuditChannelEventType {

  protected AuditChannelEventTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  @Override
  public void afterCreate() {
    super.afterCreate();
  }

  @Override
  @Mandatory
  public UaProperty getSecureChannelIdNode() {
    // Looks the property up by browse name in the standard OPC UA namespace on every call rather
    // than caching it; a null result is what the getter and setter treat as missing.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "SecureChannelId"));
  }

  @Override
  @Mandatory
  public String getSecureChannelId() {
    UaVariable v = getSecureChannelIdNode();
    if (v == null) throw new RuntimeException("Mandatory node SecureChannelId does not exist");
    // Unwraps the stored value through two nested getValue calls to the raw object and casts it to
    // String; a stored value of another type makes the cast throw ClassCastException.
    return (String) (v.getValue().getValue()).getValue();
  }

  @Override
  @Mandatory
  public void setSecureChannelId(String value) {
    UaVariable v = getSecureChannelIdNode();
    // A missing property node fails fast with an unchecked exception instead of silently dropping
    // the value.
    if (v == null) throw new RuntimeException("Setting SecureChannelId failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    // The checked StatusException from setValue is rethrown unchecked with the original as cause,
    // so callers of this setter handle no checked exception.
    try {
      v.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting SecureChannelId failed unexpectedly", e);
    }
  }


}
