/*
 * Adds typed access to the transition number property of a program-transition audit event. It uses
 * the same lookup, unwrap-and-cast and write-through pattern as the other audit event bases.
 * Because it extends the concrete update-state event class, it also inherits the old and new state
 * id, method id and input argument accessors.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.AuditProgramTransitionEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public abstract class AuditProgramTransitionEventTypeImplBase
  extends AuditUpdateStateEventTypeImpl
  implements AuditProgramTransitionEventType {
  protected AuditProgramTransitionEventTypeImplBase(AddressSpace addressSpace,
      NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  @Override
  @Mandatory
  public UaProperty getTransitionNumberNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
        "TransitionNumber"));

  }

  @Override
  @Mandatory
  public UnsignedInteger getTransitionNumber() {
    UaProperty n = getTransitionNumberNode();
    if (n == null) {
      return null;
    }
    // The value must be stored as an UnsignedInteger, so a plain Integer or Long fails this cast.
    return (UnsignedInteger) n.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setTransitionNumber(UnsignedInteger value) throws StatusException {
    UaVariable n = getTransitionNumberNode();
    if (n == null)
      throw new RuntimeException(
          "Setting TransitionNumber failed, the Optional node does not exist");
    n.setValue(value);
  }
}
