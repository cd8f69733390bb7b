package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.StateMachineType;
import com.galbevo.ua.types.opcua.StateVariableType;
import com.galbevo.ua.types.opcua.TransitionVariableType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * CurrentState and LastTransition are components, not properties. They are fetched with
 * getComponent and cast to their variable types, so a component of another class throws
 * ClassCastException.
 */
public abstract class StateMachineTypeImplBase extends BaseObjectTypeImpl
    implements StateMachineType {

  protected StateMachineTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  /**
   * Get the CurrentState node. Modelling Rule: Mandatory
   *
   * @return The CurrentState node
   */
  @Override
  @Mandatory
  public StateVariableType getCurrentStateNode() {
    // getCurrentState throws RuntimeException when this component is missing, unlike the getters
    // that return null. setCurrentState also throws when it is missing.
    return (StateVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "CurrentState"));
  }

  /**
   * Get the value of CurrentState node. Modelling Rule: Mandatory
   *
   * @return The CurrentState value
   */
  @Override
  @Mandatory
  public LocalizedText getCurrentState() {
    /* Get the node */
    UaVariable node = getCurrentStateNode();
    /* Throw an exception if it doesn't exist */
    if (node == null) throw new RuntimeException(
        "Mandatory node CurrentState does not exist");
    /* Return the value */
    return (LocalizedText) node.getValue().getValue().getValue();
  }

  /**
   * Set the value of CurrentState component. Modelling Rule: Mandatory
   *
   * @param value The new CurrentState value
   * @exception StatusException Thrown, if the operation failed
   */
  @Override
  @Mandatory
  public void setCurrentState(LocalizedText value) throws StatusException {
    /* Get the node */
    UaVariable node = getCurrentStateNode();
    /* If it does not exist, throw an exception */
    if (node == null) throw new RuntimeException(
        "Setting CurrentState failed, the Optional node does not exist");
    /* Set the value */
    node.setValue(value);
  }

  /**
   * Get the LastTransition node. Modelling Rule: Optional
   *
   * @return The LastTransition node
   */
  @Override
  @Optional
  public TransitionVariableType getLastTransitionNode() {
    // LastTransition is optional, so getLastTransition returns null when it is absent, while
    // setLastTransition throws RuntimeException. Values are unwrapped from DataValue and Variant
    // and cast to LocalizedText.
    return (TransitionVariableType) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "LastTransition"));
  }

  /**
   * Get the value of LastTransition node. Modelling Rule: Optional
   *
   * @return The LastTransition value
   */
  @Override
  @Optional
  public LocalizedText getLastTransition() {
    /* Get the optional node */
    UaVariable node = getLastTransitionNode();
    /* Return null, if it does not exist */
    if (node == null) return null;
    /* Return the value */
    return (LocalizedText) node.getValue().getValue().getValue();
  }

  /**
   * Set the value of LastTransition component. Modelling Rule: Optional
   *
   * @param value The new LastTransition value
   * @exception StatusException Thrown, if the operation failed
   */
  @Override
  @Optional
  public void setLastTransition(LocalizedText value) throws StatusException {
    /* Get the node */
    UaVariable node = getLastTransitionNode();
    /* If it does not exist, throw an exception */
    if (node == null) throw new RuntimeException(
        "Setting LastTransition failed, the Optional node does not exist");
    /* Set the value */
    node.setValue(value);
  }
}
