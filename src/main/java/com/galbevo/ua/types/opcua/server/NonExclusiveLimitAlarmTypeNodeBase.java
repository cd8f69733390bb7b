/*
 * Gives the NonExclusiveLimitAlarmType typed access to five two-state components: the mandatory
 * ActiveState and the optional HighHighState, HighState, LowState and LowLowState. Each accessor
 * resolves its component by browse name in the OPC UA namespace at call time, so a component added
 * later is found. Getters return the component's LocalizedText value, or null when the component
 * is absent. Setters throw an unchecked exception in that case. afterCreate runs the inherited
 * setup first and then passes each of the five components to callAfterCreateIfExists.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.NonExclusiveLimitAlarmType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class NonExclusiveLimitAlarmTypeNodeBase extends LimitAlarmTypeNode
    implements NonExclusiveLimitAlarmType {

  protected NonExclusiveLimitAlarmTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  @Override
  public void afterCreate() {
    // Parent setup runs before any child component is visited, so the components see a parent that
    // has finished its own afterCreate.
    super.afterCreate();
    callAfterCreateIfExists(getActiveStateNode());
    callAfterCreateIfExists(getHighHighStateNode());
    callAfterCreateIfExists(getHighStateNode());
    callAfterCreateIfExists(getLowStateNode());
    callAfterCreateIfExists(getLowLowStateNode());
  }

  @Override
  @Mandatory
  public com.galbevo.ua.types.opcua.server.TwoStateVariableTypeNode getActiveStateNode() {
    return (com.galbevo.ua.types.opcua.server.TwoStateVariableTypeNode) this
        .getComponent(getQualifiedName("http://opcfoundation.org/UA/", "ActiveState"));
  }

  @Override
  @Mandatory
  public org.opcfoundation.ua.builtintypes.LocalizedText getActiveState() {

    com.galbevo.ua.nodes.UaVariable n =
        (com.galbevo.ua.nodes.UaVariable) getActiveStateNode();
    if (n == null) {
      return null;
    }
    // Reads the variable's DataValue, then its Variant, then the raw object, which is cast to
    // LocalizedText. A value of another type raises ClassCastException.
    return (org.opcfoundation.ua.builtintypes.LocalizedText) n.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setActiveState(org.opcfoundation.ua.builtintypes.LocalizedText value) {

    com.galbevo.ua.nodes.UaVariable n =
        (com.galbevo.ua.nodes.UaVariable) getActiveStateNode();
    if (n == null) {
      throw new RuntimeException("Setting ActiveState failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (StatusException e) {
      // A StatusException from the write is wrapped with its cause kept, so callers receive it
      // unchecked.
      throw new RuntimeException("Setting ActiveState failed unexpectedly", e);
    }
  }

  @Override
  @Optional
  public com.galbevo.ua.types.opcua.server.TwoStateVariableTypeNode getHighHighStateNode() {
    return (com.galbevo.ua.types.opcua.server.TwoStateVariableTypeNode) this
        .getComponent(getQualifiedName("http://opcfoundation.org/UA/", "HighHighState"));
  }

  @Override
  @Optional
  public org.opcfoundation.ua.builtintypes.LocalizedText getHighHighState() {

    com.galbevo.ua.nodes.UaVariable n =
        (com.galbevo.ua.nodes.UaVariable) getHighHighStateNode();
    if (n == null) {
      return null;
    }
    return (org.opcfoundation.ua.builtintypes.LocalizedText) n.getValue().getValue().getValue();
  }

  @Override
  @Optional
  public void setHighHighState(org.opcfoundation.ua.builtintypes.LocalizedText value) {

    com.galbevo.ua.nodes.UaVariable n =
        (com.galbevo.ua.nodes.UaVariable) getHighHighStateNode();
    if (n == null) {
      throw new RuntimeException("Setting HighHighState failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting HighHighState failed unexpectedly", e);
    }
  }

  @Override
  @Optional
  public com.galbevo.ua.types.opcua.server.TwoStateVariableTypeNode getHighStateNode() {
    return (com.galbevo.ua.types.opcua.server.TwoStateVariableTypeNode) this
        .getComponent(getQualifiedName("http://opcfoundation.org/UA/", "HighState"));
  }

  @Override
  @Optional
  public org.opcfoundation.ua.builtintypes.LocalizedText getHighState() {

    com.galbevo.ua.nodes.UaVariable n =
        (com.galbevo.ua.nodes.UaVariable) getHighStateNode();
    if (n == null) {
      return null;
    }
    return (org.opcfoundation.ua.builtintypes.LocalizedText) n.getValue().getValue().getValue();
  }

  @Override
  @Optional
  public void setHighState(org.opcfoundation.ua.builtintypes.LocalizedText value) {

    com.galbevo.ua.nodes.UaVariable n =
        (com.galbevo.ua.nodes.UaVariable) getHighStateNode();
    if (n == null) {
      throw new RuntimeException("Setting HighState failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting HighState failed unexpectedly", e);
    }
  }

  @Override
  @Optional
  public com.galbevo.ua.types.opcua.server.TwoStateVariableTypeNode getLowStateNode() {
    return (com.galbevo.ua.types.opcua.server.TwoStateVariableTypeNode) this
        .getComponent(getQualifiedName("http://opcfoundation.org/UA/", "LowState"));
  }

  @Override
  @Optional
  public org.opcfoundation.ua.builtintypes.LocalizedText getLowState() {

    com.galbevo.ua.nodes.UaVariable n =
        (com.galbevo.ua.nodes.UaVariable) getLowStateNode();
    if (n == null) {
      return null;
    }
    return (org.opcfoundation.ua.builtintypes.LocalizedText) n.getValue().getValue().getValue();
  }

  @Override
  @Optional
  public void setLowState(org.opcfoundation.ua.builtintypes.LocalizedText value) {

    com.galbevo.ua.nodes.UaVariable n =
        (com.galbevo.ua.nodes.UaVariable) getLowStateNode();
    if (n == null) {
      throw new RuntimeException("Setting LowState failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting LowState failed unexpectedly", e);
    }
  }

  @Override
  @Optional
  public com.galbevo.ua.types.opcua.server.TwoStateVariableTypeNode getLowLowStateNode() {
    return (com.galbevo.ua.types.opcua.server.TwoStateVariableTypeNode) this
        .getComponent(getQualifiedName("http://opcfoundation.org/UA/", "LowLowState"));
  }

  @Override
  @Optional
  public org.opcfoundation.ua.builtintypes.LocalizedText getLowLowState() {

    com.galbevo.ua.nodes.UaVariable n =
        (com.galbevo.ua.nodes.UaVariable) getLowLowStateNode();
    if (n == null) {
      return null;
    }
    return (org.opcfoundation.ua.builtintypes.LocalizedText) n.getValue().getValue().getValue();
  }

  @Override
  @Optional
  public void setLowLowState(org.opcfoundation.ua.builtintypes.LocalizedText value) {

    com.galbevo.ua.nodes.UaVariable n =
        (com.galbevo.ua.nodes.UaVariable) getLowLowStateNode();
    if (n == null) {
      throw new RuntimeException("Setting LowLowState failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting LowLowState failed unexpectedly", e);
    }
  }
}
