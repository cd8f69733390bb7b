/*
 * Adds typed client access to the SetpointNode property of a non-exclusive deviation alarm node,
 * on top of the limit alarm behaviour it inherits. The node getter resolves the property by browse
 * name in the standard OPC UA namespace, and the value getter and setter both go through it.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.NonExclusiveDeviationAlarmType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class NonExclusiveDeviationAlarmTypeImplBase extends NonExclusiveLimitAlarmTypeImpl implements NonExclusiveDeviationAlarmType {

  protected NonExclusiveDeviationAlarmTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  @Mandatory
  @Override
  public UaProperty getSetpointNodeNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "SetpointNode"));
  }

  @Mandatory
  @Override
  public NodeId getSetpointNode() {
    final UaProperty node = getSetpointNodeNode();
    if (node == null)
      return null;
    // The property's value is itself a NodeId, so this returns an identifier to look up
    // separately, not the setpoint value.
    return (NodeId)node.getValue().getValue().getValue();
  }

  @Mandatory
  @Override
  public void setSetpointNode(NodeId value) throws StatusException {
    final UaVariable node = getSetpointNodeNode();
    // A missing property ends the write with an unchecked exception rather than StatusException.
    if(node == null)
      throw new RuntimeException("Setting SetpointNode failed, the Optional node does not exist");
    node.setValue(value);
  }
}
