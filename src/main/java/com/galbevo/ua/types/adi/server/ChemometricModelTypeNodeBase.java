/*
 * Holds the chemometric model, a data variable node with three mandatory properties, Name,
 * CreationDate and ModelDescription, each found by browse name in the ADI namespace. Each property
 * has three methods: a node getter that looks up the property, a value getter that unwraps and
 * casts its value, and a setter that writes through the property node. The value getter and the
 * setter both throw RuntimeException when the property node is null. A StatusException from a
 * write comes back as an unchecked RuntimeException with the original as its cause.
 */
package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.adi.ChemometricModelType;
import com.galbevo.ua.types.opcua.server.BaseDataVariableTypeNode;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class ChemometricModelTypeNodeBase extends BaseDataVariableTypeNode implements ChemometricModelType {


  protected ChemometricModelTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }


  @Override
  public void afterCreate() {
    super.afterCreate();
  }


  //start section - generated source for getter methods of component variables

  @Override
  @Mandatory
  public UaProperty getNameNode() {
    // The lookup uses getProperty rather than getComponent, so the name must match a property
    // child.
    return getProperty(this.getQualifiedName("http://opcfoundation.org/UA/ADI/", "Name"));
  }


  @Override
  @Mandatory
  public LocalizedText getName() {
    // The value is always read through the node getter, so a missing property fails here with a
    // message naming it instead of with a later NullPointerException.
    UaVariable componentNode = getNameNode();
    if (componentNode == null )
      throw new RuntimeException("Mandatory node Name does not exist");
    // Three nested getValue calls unwrap the stored value down to the raw object, which is then
    // cast. A value of another type throws ClassCastException.
    return (LocalizedText) componentNode.getValue().getValue().getValue();
  }


  @Override
  @Mandatory
  public void setName(final LocalizedText value) {
    UaVariable componentNode = getNameNode();
    if (componentNode == null )
      throw new RuntimeException("Setting Name failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      // setValue can throw the checked StatusException, which the catch below turns into a
      // RuntimeException so the interface method needs no throws clause.
      componentNode.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting Name failed unexpectedly", e);
    }
  }


  @Override
  @Mandatory
  public UaProperty getCreationDateNode() {
    return getProperty(this.getQualifiedName("http://opcfoundation.org/UA/ADI/", "CreationDate"));
  }


  @Override
  @Mandatory
  public DateTime getCreationDate() {
    UaVariable componentNode = getCreationDateNode();
    if (componentNode == null )
      throw new RuntimeException("Mandatory node CreationDate does not exist");
    // CreationDate is cast to DateTime, while Name and ModelDescription are cast to LocalizedText.
    return (DateTime) componentNode.getValue().getValue().getValue();
  }


  @Override
  @Mandatory
  public void setCreationDate(final DateTime value) {
    UaVariable componentNode = getCreationDateNode();
    if (componentNode == null )
      throw new RuntimeException("Setting CreationDate failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      // The setter writes the given value unchanged. A rejected write comes back as a
      // RuntimeException that keeps the StatusException as its cause.
      componentNode.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting CreationDate failed unexpectedly", e);
    }
  }


  @Override
  @Mandatory
  public UaProperty getModelDescriptionNode() {
    return getProperty(this.getQualifiedName("http://opcfoundation.org/UA/ADI/", "ModelDescription"));
  }


  @Override
  @Mandatory
  public LocalizedText getModelDescription() {
    UaVariable componentNode = getModelDescriptionNode();
    if (componentNode == null )
      throw new RuntimeException("Mandatory node ModelDescription does not exist");
    return (LocalizedText) componentNode.getValue().getValue().getValue();
  }


  @Override
  @Mandatory
  public void setModelDescription(final LocalizedText value) {
    UaVariable componentNode = getModelDescriptionNode();
    if (componentNode == null )
      throw new RuntimeException("Setting ModelDescription failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      componentNode.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting ModelDescription failed unexpectedly", e);
    }
  }


  //end section - generated source for getter methods of component variables
}
