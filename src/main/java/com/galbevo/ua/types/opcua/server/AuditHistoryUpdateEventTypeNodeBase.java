/*
 * Adds the mandatory ParameterDataTypeId property to audit history update event nodes, building on
 * AuditUpdateEventTypeNode. The getter and setter each find the property through
 * getParameterDataTypeIdNode, which looks it up by qualified name in the OPC UA namespace. The
 * getter then reads the stored value and the setter writes a new one. If the property is missing,
 * both throw an unchecked exception.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditHistoryUpdateEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * The base type for History Update event notifications.
 */
public  abstract class AuditHistoryUpdateEventTypeNodeBase extends AuditUpdateEventTypeNode implements AuditHistoryUpdateEventType {

  protected AuditHistoryUpdateEventTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * Adds no steps of its own and only keeps the superclass's post-creation work.
   */
  @Override
  public void afterCreate() {
    super.afterCreate();
  }

  /**
   * The DataTypeId of the ParameterDataType value.
   */
  @Override
  @Mandatory
  public UaProperty getParameterDataTypeIdNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ParameterDataTypeId"));
  }

  /**
   * The DataTypeId of the ParameterDataType value.
   */
  @Override
  @Mandatory
  public NodeId getParameterDataTypeId() {
    UaVariable _node = getParameterDataTypeIdNode();
    // The property is mandatory, so the getter fails at once rather than returning null.
    if (_node == null) {
      throw new RuntimeException("Mandatory node ParameterDataTypeId does not exist");
    };
    // Unwraps the node's value down to the stored object; if that object is not a NodeId, the cast
    // throws ClassCastException.
    return (NodeId) _node.getValue().getValue().getValue();
  }

  /**
   * The DataTypeId of the ParameterDataType value.
   */
  @Override
  @Mandatory
  public void setParameterDataTypeId(NodeId value) {
    UaVariable _node = getParameterDataTypeIdNode();
    if (_node == null) {
      // Optional nodes have to be set up in NodeBuilder, so a missing property here means it was
      // never created.
      throw new RuntimeException("Setting ParameterDataTypeId failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      _node.setValue(value);
    } catch (StatusException e) {
      // Turns the checked StatusException into a RuntimeException that keeps it as the cause.
      throw new RuntimeException("Setting ParameterDataTypeId failed unexpectedly", e);
    }
  }
}
