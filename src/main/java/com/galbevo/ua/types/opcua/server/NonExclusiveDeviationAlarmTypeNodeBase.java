/*
 * Adds the SetpointNode property to the non-exclusive limit alarm node. The typed getter and
 * setter both resolve the property by browse name through getSetpointNodeNode on every call, so
 * nothing is cached. Because the property is mandatory, a missing property makes both methods
 * throw rather than return null.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.NonExclusiveDeviationAlarmType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class NonExclusiveDeviationAlarmTypeNodeBase extends NonExclusiveLimitAlarmTypeNode
    implements NonExclusiveDeviationAlarmType {

  protected NonExclusiveDeviationAlarmTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  @Override
  public void afterCreate() {
    super.afterCreate();
  }

  @Override
  @Mandatory
  public com.galbevo.ua.nodes.UaProperty getSetpointNodeNode() {
    return this
        .getProperty(getQualifiedName("http://opcfoundation.org/UA/", "SetpointNode"));
  }

  @Override
  @Mandatory
  public org.opcfoundation.ua.builtintypes.NodeId getSetpointNode() {

    com.galbevo.ua.nodes.UaVariable n =
        (com.galbevo.ua.nodes.UaVariable) getSetpointNodeNode();
    if (n == null) {
      throw new RuntimeException("Mandatory node SetpointNode does not exist");
    }
    return (org.opcfoundation.ua.builtintypes.NodeId) n.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setSetpointNode(org.opcfoundation.ua.builtintypes.NodeId value) {

    com.galbevo.ua.nodes.UaVariable n =
        (com.galbevo.ua.nodes.UaVariable) getSetpointNodeNode();
    if (n == null) {
      throw new RuntimeException("Setting SetpointNode failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      // A checked StatusException from the write is rethrown unchecked with the original as its
      // cause, so callers of this interface method need no throws clause.
      n.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting SetpointNode failed unexpectedly", e);
    }
  }
}
