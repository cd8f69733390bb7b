/*
 * Client view of a chemometric model variable. It exposes the model's three ADI properties (Name,
 * CreationDate and ModelDescription), each through a node getter, a value getter and a setter.
 * Each value getter first fetches the property node and then unwraps its current value. Each
 * setter fetches the same node and writes through it. The class holds no state, so every read and
 * write goes back through getProperty.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.adi.ChemometricModelType;
import com.galbevo.ua.types.opcua.client.BaseDataVariableTypeImpl;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Base class for client side implementation of ChemometricModelType
 */
public abstract class ChemometricModelTypeImplBase extends BaseDataVariableTypeImpl implements ChemometricModelType {

  /**
  * Constructor, for internal use.
  */
  protected ChemometricModelTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  @Override
  @com.galbevo.ua.nodes.Mandatory
  public UaProperty getNameNode() {
    // Properties are looked up with getProperty rather than getComponent, under the ADI namespace
    // URI.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/ADI/", "Name"));
  }
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public LocalizedText getName() {
    final UaProperty node = getNameNode();
    // A missing property node gives null to the caller instead of an exception.
    if (node == null) return null;
    // Unwraps three levels of the node's value to reach the raw object, then casts it. A stored
    // value that is not a LocalizedText makes the cast throw ClassCastException.
    return (LocalizedText)node.getValue().getValue().getValue();
  }
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setName(LocalizedText value) throws StatusException {
    // The UaProperty returned by the getter is used here through the UaVariable type, which offers
    // setValue.
    final UaVariable node = getNameNode();
    // Unlike the getter, a missing node here is a RuntimeException rather than a silent null, so a
    // caller cannot mistake a failed write for success.
    if (node == null)
      throw new RuntimeException("Setting Name failed, the Optional node does not exist");
    // Any StatusException from the write is passed to the caller, as the method signature
    // declares.
    node.setValue(value);
  }
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public UaProperty getCreationDateNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/ADI/", "CreationDate"));
  }
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public DateTime getCreationDate() {
    final UaProperty node = getCreationDateNode();
    if (node == null) return null;
    // Same unwrapping as for Name, but with a cast to DateTime. The ModelDescription accessors
    // below repeat this null-then-cast pattern with LocalizedText.
    return (DateTime)node.getValue().getValue().getValue();
  }
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setCreationDate(DateTime value) throws StatusException {
    final UaVariable node = getCreationDateNode();
    if (node == null)
      throw new RuntimeException("Setting CreationDate failed, the Optional node does not exist");
    node.setValue(value);
  }
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public UaProperty getModelDescriptionNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/ADI/", "ModelDescription"));
  }
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public LocalizedText getModelDescription() {
    final UaProperty node = getModelDescriptionNode();
    if (node == null) return null;
    return (LocalizedText)node.getValue().getValue().getValue();
  }
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setModelDescription(LocalizedText value) throws StatusException {
    final UaVariable node = getModelDescriptionNode();
    if (node == null)
      throw new RuntimeException("Setting ModelDescription failed, the Optional node does not exist");
    node.setValue(value);
  }
}
