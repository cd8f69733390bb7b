package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.StateType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * StateNumber is looked up as a property by browse name in the standard OPC UA namespace.
 */
public abstract class StateTypeImplBase extends BaseObjectTypeImpl
    implements StateType {

  protected StateTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  /**
   * Get the StateNumber node. Modelling Rule: Mandatory
   *
   * @return The StateNumber node
   */
  @Override
  @Mandatory
  public UaProperty getStateNumberNode() {
    // When StateNumber is absent, getStateNumber returns null and setStateNumber throws
    // RuntimeException. A value that is not UnsignedInteger makes the getter's cast throw
    // ClassCastException.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "StateNumber"));
  }

  /**
   * Get the value of StateNumber node. Modelling Rule: Mandatory
   *
   * @return The StateNumber value
   */
  @Override
  @Mandatory
  public UnsignedInteger getStateNumber() {
    /* Get the node */
    UaProperty node = getStateNumberNode();
    /* Return null, if it does not exist */
    if (node == null) return null;
    /* Return the value */
    return (UnsignedInteger) node.getValue().getValue().getValue();
  }

  /**
   * Set the value of StateNumber component. Modelling Rule: Mandatory
   *
   * @param value The new StateNumber value
   * @exception StatusException Thrown, if the operation failed
   */
  @Override
  @Mandatory
  public void setStateNumber(UnsignedInteger value) throws StatusException {
    /* Get the node */
    UaVariable node = getStateNumberNode();
    /* If it does not exist, throw an exception */
    if (node == null) throw new RuntimeException(
        "Setting StateNumber failed, the Optional node does not exist");
    /* Set the value */
    node.setValue(value);
  }
}
