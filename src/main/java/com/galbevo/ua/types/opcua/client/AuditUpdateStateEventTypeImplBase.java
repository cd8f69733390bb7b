/*
 * Adds typed access to the old and new state ids of an update-state audit event. These sit on top
 * of the method id and input arguments inherited from the concrete method-update event class. Both
 * state ids are exposed as plain Object, so the getters return the raw stored value and the
 * setters accept any value, with no type check in this class.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.AuditUpdateStateEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class AuditUpdateStateEventTypeImplBase
  extends AuditUpdateMethodEventTypeImpl implements AuditUpdateStateEventType {
  protected AuditUpdateStateEventTypeImplBase(AddressSpace addressSpace,
      NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  @Override
  @Mandatory
  public UaProperty getOldStateIdNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
        "OldStateId"));

  }

  @Override
  @Mandatory
  public Object getOldStateId() {
    UaProperty n = getOldStateIdNode();
    if (n == null) {
      return null;
    }
    // No cast is applied, so this getter cannot fail on the value's type. Callers must check what
    // they receive.
    return n.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setOldStateId(Object value) throws StatusException {
    UaVariable n = getOldStateIdNode();
    if (n == null)
      throw new RuntimeException(
          "Setting OldStateId failed, the Optional node does not exist");
    // The object passed in goes straight to setValue, so any type conversion or rejection happens
    // there.
    n.setValue(value);
  }

  @Override
  @Mandatory
  public UaProperty getNewStateIdNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
        "NewStateId"));

  }

  @Override
  @Mandatory
  public Object getNewStateId() {
    UaProperty n = getNewStateIdNode();
    if (n == null) {
      return null;
    }
    return n.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setNewStateId(Object value) throws StatusException {
    UaVariable n = getNewStateIdNode();
    if (n == null)
      throw new RuntimeException(
          "Setting NewStateId failed, the Optional node does not exist");
    n.setValue(value);
  }
}
