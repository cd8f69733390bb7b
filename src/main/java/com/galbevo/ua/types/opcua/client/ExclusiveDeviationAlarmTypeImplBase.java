package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.types.opcua.ExclusiveDeviationAlarmType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A alarm that compares a value and a setpoint and that latches its active
 * states.
 */
public abstract class ExclusiveDeviationAlarmTypeImplBase extends ExclusiveLimitAlarmTypeImpl implements ExclusiveDeviationAlarmType {
  /**
   * Inherits ActiveState and LimitState from ExclusiveLimitAlarmTypeImpl and adds only the
   * SetpointNode property.
   */
  protected ExclusiveDeviationAlarmTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  /**
   * Get the node of the property SetpointNode
   * @see #getSetpointNode()
   * @see #setSetpointNode(NodeId setpointNode)
   *
   * @return null if the property is not specified, otherwise returns the
   *         property node
   */
  @Override
  @Mandatory
  public com.galbevo.ua.nodes.UaProperty getSetpointNodeNode() {
    // The property is itself named SetpointNode, hence the doubled name: this returns the property
    // node, and getSetpointNode returns its NodeId value.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "SetpointNode"));
  }

  /**
   *
   * @return null if the property is not specified, otherwise returns the
   *         property value
   */
  @Override
  @Mandatory
  public NodeId getSetpointNode() {
    com.galbevo.ua.nodes.UaProperty prop = getSetpointNodeNode();
    if (prop == null) {
      return null;
    }
    // The value is a NodeId referring to another node. Reading it does not read the setpoint value
    // itself; the cast fails on any non-NodeId value.
    NodeId value = (NodeId) prop.getValue().getValue().getValue();
    return value;
  }

  /**
   * Set the value of the property SetpointNode
   * @param value the value to set
   */
  @Override
  @Mandatory
  public void setSetpointNode(NodeId value) throws com.galbevo.ua.StatusException {
    // Writing changes which node is referenced, not the setpoint value.
    com.galbevo.ua.nodes.UaVariable prop = getSetpointNodeNode();
    if (prop == null) {
      throw new RuntimeException("Setting SetpointNode failed, the Optional node does not exist");
    }
    prop.setValue(value);
  }

}
