/*
 * Adds typed access to the method id and input arguments of a method-update audit event. Each
 * property has a node lookup, a getter that unwraps and casts the value, and a setter that writes
 * through the node. Getters return null when the property node is absent, while setters throw an
 * unchecked RuntimeException. The update-state and program-transition event classes inherit these
 * accessors through the concrete subclass.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.AuditUpdateMethodEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class AuditUpdateMethodEventTypeImplBase
  extends AuditEventTypeImpl implements AuditUpdateMethodEventType {
  protected AuditUpdateMethodEventTypeImplBase(AddressSpace addressSpace,
      NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  @Override
  @Mandatory
  public UaProperty getMethodIdNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
        "MethodId"));

  }

  @Override
  @Mandatory
  public NodeId getMethodId() {
    UaProperty n = getMethodIdNode();
    if (n == null) {
      return null;
    }
    // The stored value is cast to NodeId, so a method id kept in another form raises
    // ClassCastException.
    return (NodeId) n.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setMethodId(NodeId value) throws StatusException {
    UaVariable n = getMethodIdNode();
    if (n == null)
      throw new RuntimeException(
          "Setting MethodId failed, the Optional node does not exist");
    n.setValue(value);
  }

  @Override
  @Mandatory
  public UaProperty getInputArgumentsNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
        "InputArguments"));

  }

  @Override
  @Mandatory
  public Object[] getInputArguments() {
    UaProperty n = getInputArgumentsNode();
    if (n == null) {
      return null;
    }
    // Array covariance lets this cast accept any reference-type array, such as a String array. A
    // primitive array such as an int array raises ClassCastException.
    return (Object[]) n.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setInputArguments(Object[] value) throws StatusException {
    UaVariable n = getInputArgumentsNode();
    if (n == null)
      throw new RuntimeException(
          "Setting InputArguments failed, the Optional node does not exist");
    n.setValue(value);
  }
}
