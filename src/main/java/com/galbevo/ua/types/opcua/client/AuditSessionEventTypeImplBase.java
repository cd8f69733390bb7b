/*
 * Adds typed access to the session id property of a session audit event, following the lookup,
 * unwrap-and-cast and write-through pattern of the other audit bases. It extends the concrete
 * security audit event class, so everything that class inherits is available here too.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.AuditSessionEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class AuditSessionEventTypeImplBase extends AuditSecurityEventTypeImpl
  implements AuditSessionEventType {
  protected AuditSessionEventTypeImplBase(AddressSpace addressSpace,
      NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  @Override
  @Mandatory
  public UaProperty getSessionIdNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
        "SessionId"));

  }

  @Override
  @Mandatory
  public NodeId getSessionId() {
    UaProperty n = getSessionIdNode();
    if (n == null) {
      return null;
    }
    // The stored value is cast to NodeId, so a session id held in any other form raises
    // ClassCastException.
    return (NodeId) n.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setSessionId(NodeId value) throws StatusException {
    UaVariable n = getSessionIdNode();
    if (n == null)
      throw new RuntimeException(
          "Setting SessionId failed, the Optional node does not exist");
    n.setValue(value);
  }
}
