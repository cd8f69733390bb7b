/*
 * Gives the progress event two properties, Context and Progress, each with a node getter and a
 * value getter and setter. Every value getter and setter first calls its node getter, which looks
 * the property up by a qualified name in the OPC UA namespace, so both depend on that lookup and
 * share no other state. A missing node makes the value getters return null but makes the setters
 * throw a RuntimeException.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.ProgressEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedShort;

/**
 * An event that provides progress updates.
 */
public abstract class ProgressEventTypeImplBase extends BaseEventTypeImpl implements ProgressEventType {
  protected ProgressEventTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  @Override
  @Mandatory
  public UaProperty getContextNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Context"));
  }

  @Override
  @Mandatory
  public Object getContext() {
    UaProperty node = getContextNode();
    if (node == null) return null;
    // Unwraps the node's value through three nested getValue calls down to the raw object; there
    // is no cast, so whatever type is stored comes back as a plain Object.
    Object value = node.getValue().getValue().getValue();
    return value;
  }

  @Override
  @Mandatory
  public void setContext(Object value) throws StatusException{
    UaVariable node = getContextNode();
    if (node != null) {
      node.setValue(value);
    } else {
      throw new RuntimeException("Setting Context failed, the Optional node does not exist");
    }
  }

  @Override
  @Mandatory
  public UaProperty getProgressNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Progress"));
  }

  @Override
  @Mandatory
  public UnsignedShort getProgress() {
    UaProperty node = getProgressNode();
    if (node == null) return null;
    // The cast throws ClassCastException if the property holds anything other than an
    // UnsignedShort, while a null inner value passes the cast and is returned as null.
    UnsignedShort value = (UnsignedShort) node.getValue().getValue().getValue();
    return value;
  }

  @Override
  @Mandatory
  public void setProgress(UnsignedShort value) throws StatusException{
    UaVariable node = getProgressNode();
    if (node != null) {
      node.setValue(value);
    } else {
      throw new RuntimeException("Setting Progress failed, the Optional node does not exist");
    }
  }
}
