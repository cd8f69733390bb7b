/*
 * Client-side accessors for an exclusive limit alarm, adding its ActiveState two-state variable
 * and its LimitState state machine on top of LimitAlarmTypeImpl. The class keeps no state of its
 * own. Each accessor finds its child through the inherited getComponent, by qualified name in the
 * standard OPC UA namespace. Reading or writing ActiveState goes through getActiveStateNode, and
 * both fail with a RuntimeException when that component is missing.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.types.opcua.ExclusiveLimitAlarmType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class ExclusiveLimitAlarmTypeImplBase extends LimitAlarmTypeImpl implements ExclusiveLimitAlarmType {
  protected ExclusiveLimitAlarmTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  /**
   * Get the node of the component ActiveState
   * @see #getActiveState()
   * @see #setActiveState(LocalizedText activeState)
   *
   * @return the component node
   */
  @Override
  @Mandatory
  public com.galbevo.ua.types.opcua.TwoStateVariableType getActiveStateNode() {
    // A missing component yields null, which the cast lets through; a component of another class
    // raises ClassCastException.
    return (com.galbevo.ua.types.opcua.TwoStateVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "ActiveState"));
  }

  /**
   *
   * @return the property value
   */
  @Override
  @Mandatory
  public LocalizedText getActiveState() {
    // Unlike optional properties, a missing ActiveState is an error here rather than a null
    // result.
    com.galbevo.ua.nodes.UaVariable prop = getActiveStateNode();
    if (prop == null) {
      throw new RuntimeException("Mandatory node ActiveState does not exist");
    }
    // Three nested getValue calls unwrap the stored value; anything other than LocalizedText
    // causes ClassCastException.
    LocalizedText value = (LocalizedText) prop.getValue().getValue().getValue();
    return value;
  }

  /**
   * Set the value of the property ActiveState
   * @param value the value to set
   */
  @Override
  @Mandatory
  public void setActiveState(LocalizedText value) throws com.galbevo.ua.StatusException {
    com.galbevo.ua.nodes.UaVariable prop = getActiveStateNode();
    // The check runs before any write, so nothing is sent when the node is absent.
    if (prop == null) {
      throw new RuntimeException("Setting ActiveState failed, the Optional node does not exist");
    }
    // A StatusException from this write reaches the caller unchanged.
    prop.setValue(value);
  }

  /**
   * Returns null when no LimitState component exists.
   */
  @Override
  @Mandatory
  public com.galbevo.ua.types.opcua.ExclusiveLimitStateMachineType getLimitStateNode() {
    return (com.galbevo.ua.types.opcua.ExclusiveLimitStateMachineType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "LimitState"));
  }

}
