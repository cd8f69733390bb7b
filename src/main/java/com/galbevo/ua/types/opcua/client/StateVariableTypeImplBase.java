package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.StateVariableType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * Id, Name, Number and EffectiveDisplayName are properties matched by browse name in the standard
 * OPC UA namespace. For each one, the getter returns null when the property is absent and the
 * setter throws RuntimeException. Getter values are unwrapped from DataValue and Variant before
 * any cast.
 */
public abstract class StateVariableTypeImplBase
    extends BaseDataVariableTypeImpl implements StateVariableType {

  protected StateVariableTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  /**
   * Get the Id node. Modelling Rule: Mandatory
   *
   * @return The Id node
   */
  @Override
  @Mandatory
  public UaProperty getIdNode() {
    // Id is returned as a plain Object with no cast, so any value type passes through unchanged.
    // setId forwards whatever it receives.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Id"));
  }

  /**
   * Get the value of Id node. Modelling Rule: Mandatory
   *
   * @return The Id value
   */
  @Override
  @Mandatory
  public Object getId() {
    /* Get the node */
    UaProperty node = getIdNode();
    /* Return null, if it does not exist */
    if (node == null) return null;
    /* Return the value */
    return node.getValue().getValue().getValue();
  }

  /**
   * Set the value of Id component. Modelling Rule: Mandatory
   *
   * @param value The new Id value
   * @exception StatusException Thrown, if the operation failed
   */
  @Override
  @Mandatory
  public void setId(Object value) throws StatusException {
    /* Get the node */
    UaVariable node = getIdNode();
    /* If it does not exist, throw an exception */
    if (node == null) throw new RuntimeException(
        "Setting Id failed, the Optional node does not exist");
    /* Set the value */
    node.setValue(value);
  }

  /**
   * Get the Name node. Modelling Rule: Optional
   *
   * @return The Name node
   */
  @Override
  @Optional
  public UaProperty getNameNode() {
    // This reads the Name property, not the browse name given to the constructor. The value is
    // cast to QualifiedName, so a value of another type makes getName throw ClassCastException.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Name"));
  }

  /**
   * Get the value of Name node. Modelling Rule: Optional
   *
   * @return The Name value
   */
  @Override
  @Optional
  public QualifiedName getName() {
    /* Get the optional node */
    UaProperty node = getNameNode();
    /* Return null, if it does not exist */
    if (node == null) return null;
    /* Return the value */
    return (QualifiedName) node.getValue().getValue().getValue();
  }

  /**
   * Set the value of Name component. Modelling Rule: Optional
   *
   * @param value The new Name value
   * @exception StatusException Thrown, if the operation failed
   */
  @Override
  @Optional
  public void setName(QualifiedName value) throws StatusException {
    /* Get the node */
    UaVariable node = getNameNode();
    /* If it does not exist, throw an exception */
    if (node == null) throw new RuntimeException(
        "Setting Name failed, the Optional node does not exist");
    /* Set the value */
    node.setValue(value);
  }

  /**
   * Get the Number node. Modelling Rule: Optional
   *
   * @return The Number node
   */
  @Override
  @Optional
  public UaProperty getNumberNode() {
    // Number is cast to UnsignedInteger. It follows the same rule: null when absent,
    // ClassCastException for any other value type.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Number"));
  }

  /**
   * Get the value of Number node. Modelling Rule: Optional
   *
   * @return The Number value
   */
  @Override
  @Optional
  public UnsignedInteger getNumber() {
    /* Get the optional node */
    UaProperty node = getNumberNode();
    /* Return null, if it does not exist */
    if (node == null) return null;
    /* Return the value */
    return (UnsignedInteger) node.getValue().getValue().getValue();
  }

  /**
   * Set the value of Number component. Modelling Rule: Optional
   *
   * @param value The new Number value
   * @exception StatusException Thrown, if the operation failed
   */
  @Override
  @Optional
  public void setNumber(UnsignedInteger value) throws StatusException {
    /* Get the node */
    UaVariable node = getNumberNode();
    /* If it does not exist, throw an exception */
    if (node == null) throw new RuntimeException(
        "Setting Number failed, the Optional node does not exist");
    /* Set the value */
    node.setValue(value);
  }

  /**
   * Get the EffectiveDisplayName node. Modelling Rule: Optional
   *
   * @return The EffectiveDisplayName node
   */
  @Override
  @Optional
  public UaProperty getEffectiveDisplayNameNode() {
    // EffectiveDisplayName is cast to LocalizedText. getEffectiveDisplayName returns null when the
    // property is absent, and the setter throws RuntimeException.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "EffectiveDisplayName"));
  }

  /**
   * Get the value of EffectiveDisplayName node. Modelling Rule: Optional
   *
   * @return The EffectiveDisplayName value
   */
  @Override
  @Optional
  public LocalizedText getEffectiveDisplayName() {
    /* Get the optional node */
    UaProperty node = getEffectiveDisplayNameNode();
    /* Return null, if it does not exist */
    if (node == null) return null;
    /* Return the value */
    return (LocalizedText) node.getValue().getValue().getValue();
  }

  /**
   * Set the value of EffectiveDisplayName component. Modelling Rule: Optional
   *
   * @param value The new EffectiveDisplayName value
   * @exception StatusException Thrown, if the operation failed
   */
  @Override
  @Optional
  public void setEffectiveDisplayName(LocalizedText value)
      throws StatusException {
    /* Get the node */
    UaVariable node = getEffectiveDisplayNameNode();
    /* If it does not exist, throw an exception */
    if (node == null) throw new RuntimeException(
        "Setting EffectiveDisplayName failed, the Optional node does not exist");
    /* Set the value */
    node.setValue(value);
  }
}
