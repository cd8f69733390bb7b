package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AlarmConditionType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Abstract, so only a subclass is ever created; it builds on the acknowledgeable-condition members
 * of AcknowledgeableConditionTypeNode.
 */
public abstract class AlarmConditionTypeNodeBase
    extends
      AcknowledgeableConditionTypeNode
    implements
      AlarmConditionType {

  /**
   * Passes all four arguments unchanged to the superclass.
   */
  protected AlarmConditionTypeNodeBase(final NodeManagerUaNode nodeManager,
      final NodeId nodeId, final QualifiedName browseName,
      final LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  @Override
  public void afterCreate() {
    // The inherited hook runs first, so the components below are handled only after the parent
    // part of this node has finished its own setup.
    super.afterCreate();

    // Each lookup is cast without a null check and may yield null when the component is absent;
    // the result goes as is to callAfterCreateIfExists.
    callAfterCreateIfExists(this.getEnabledStateNode());

    callAfterCreateIfExists(this.getActiveStateNode());

    callAfterCreateIfExists(this.getSuppressedStateNode());

    callAfterCreateIfExists(this.getShelvingStateNode());

  }

  @Override
  @Mandatory
  public com.galbevo.ua.nodes.UaProperty getInputNodeNode() {
    return getProperty(getQualifiedName(
        "http://opcfoundation.org/UA/", "InputNode"));
  }

  @Override
  @Mandatory
  public NodeId getInputNode() {
    // Mandatory, so a missing property is an error here rather than a null result.
    final com.galbevo.ua.nodes.UaVariable n = getInputNodeNode();
    if (n == null) {
      throw new RuntimeException("Mandatory node InputNode does not exist");
    }
    // Three getValue calls step from the property down to its raw stored object; a stored value of
    // another class fails the cast with ClassCastException.
    return (NodeId) n.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setInputNode(final NodeId inputNode) {
    // A missing property throws before any write is tried, so a value is never dropped silently.
    final com.galbevo.ua.nodes.UaVariable n = getInputNodeNode();
    if (n == null) {
      throw new RuntimeException(
          "Setting InputNode failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    // setValue reports failure through the checked StatusException; the catch turns it into an
    // unchecked RuntimeException with the original as its cause.
    try {
      n.setValue(inputNode);
    } catch (final com.galbevo.ua.StatusException e) {
      throw new RuntimeException("Setting InputNode failed unexpectedly", e);
    }
  }

  @Override
  @Mandatory
  public com.galbevo.ua.nodes.UaProperty getSuppressedOrShelvedNode() {
    return getProperty(getQualifiedName(
        "http://opcfoundation.org/UA/", "SuppressedOrShelved"));
  }

  @Override
  @Mandatory
  public Boolean isSuppressedOrShelved() {
    final com.galbevo.ua.nodes.UaVariable n = getSuppressedOrShelvedNode();
    if (n == null) {
      throw new RuntimeException(
          "Mandatory node SuppressedOrShelved does not exist");
    }
    // Returned boxed, so a null stored value reaches the caller as null and fails only if the
    // caller unboxes it.
    return (Boolean) n.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setSuppressedOrShelved(final Boolean suppressedOrShelved) {
    final com.galbevo.ua.nodes.UaVariable n = getSuppressedOrShelvedNode();
    if (n == null) {
      throw new RuntimeException(
          "Setting SuppressedOrShelved failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(suppressedOrShelved);
    } catch (final com.galbevo.ua.StatusException e) {
      throw new RuntimeException("Setting SuppressedOrShelved failed unexpectedly", e);
    }
  }

  @Override
  @Optional
  public com.galbevo.ua.nodes.UaProperty getMaxTimeShelvedNode() {
    return getProperty(getQualifiedName(
        "http://opcfoundation.org/UA/", "MaxTimeShelved"));
  }

  @Override
  @Optional
  public Double getMaxTimeShelved() {
    // Optional, so an absent property gives null, which the caller cannot tell apart from a stored
    // null.
    final com.galbevo.ua.nodes.UaVariable n = getMaxTimeShelvedNode();
    if (n == null) {
      return null;
    }
    return (Double) n.getValue().getValue().getValue();
  }

  @Override
  @Optional
  public void setMaxTimeShelved(final Double maxTimeShelved) {
    // The getter tolerates absence but the setter does not, so the property must exist on the node
    // before it can be written.
    final com.galbevo.ua.nodes.UaVariable n = getMaxTimeShelvedNode();
    if (n == null) {
      throw new RuntimeException(
          "Setting MaxTimeShelved failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(maxTimeShelved);
    } catch (final com.galbevo.ua.StatusException e) {
      throw new RuntimeException("Setting MaxTimeShelved failed unexpectedly", e);
    }
  }

  @Override
  @Mandatory
  public TwoStateVariableTypeNode getEnabledStateNode() {
    // State members are components rather than properties and are cast to
    // TwoStateVariableTypeNode; a component of another class fails with ClassCastException.
    return (TwoStateVariableTypeNode) getComponent(getQualifiedName(
        "http://opcfoundation.org/UA/", "EnabledState"));
  }

  @Override
  @Mandatory
  public LocalizedText getEnabledState() {
    // A missing EnabledState gives null here rather than an exception, and getActiveState handles
    // absence the same way.
    final com.galbevo.ua.nodes.UaVariable n = getEnabledStateNode();
    if (n == null) {
      return null;
    }
    return (LocalizedText) n.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setEnabledState(final LocalizedText enabledState) {
    final com.galbevo.ua.nodes.UaVariable n = getEnabledStateNode();
    if (n == null) {
      throw new RuntimeException(
          "Setting EnabledState failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(enabledState);
    } catch (final com.galbevo.ua.StatusException e) {
      throw new RuntimeException("Setting EnabledState failed unexpectedly", e);
    }
  }

  @Override
  @Mandatory
  public TwoStateVariableTypeNode getActiveStateNode() {
    return (TwoStateVariableTypeNode) getComponent(getQualifiedName(
        "http://opcfoundation.org/UA/", "ActiveState"));
  }

  @Override
  @Mandatory
  public LocalizedText getActiveState() {
    final com.galbevo.ua.nodes.UaVariable n = getActiveStateNode();
    if (n == null) {
      return null;
    }
    return (LocalizedText) n.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setActiveState(final LocalizedText activeState) {
    final com.galbevo.ua.nodes.UaVariable n = getActiveStateNode();
    if (n == null) {
      throw new RuntimeException(
          "Setting ActiveState failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(activeState);
    } catch (final com.galbevo.ua.StatusException e) {
      throw new RuntimeException("Setting ActiveState failed unexpectedly", e);
    }
  }

  @Override
  @Optional
  public TwoStateVariableTypeNode getSuppressedStateNode() {
    return (TwoStateVariableTypeNode) getComponent(getQualifiedName(
        "http://opcfoundation.org/UA/", "SuppressedState"));
  }

  @Override
  @Optional
  public LocalizedText getSuppressedState() {
    final com.galbevo.ua.nodes.UaVariable n = getSuppressedStateNode();
    if (n == null) {
      return null;
    }
    return (LocalizedText) n.getValue().getValue().getValue();
  }

  @Override
  @Optional
  public void setSuppressedState(final LocalizedText suppressedState) {
    final com.galbevo.ua.nodes.UaVariable n = getSuppressedStateNode();
    if (n == null) {
      throw new RuntimeException(
          "Setting SuppressedState failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(suppressedState);
    } catch (final com.galbevo.ua.StatusException e) {
      throw new RuntimeException("Setting SuppressedState failed unexpectedly", e);
    }
  }

  @Override
  @Optional
  public ShelvedStateMachineTypeNode getShelvingStateNode() {
    // Returned as a ShelvedStateMachineTypeNode, so callers work with the state machine's own
    // members.
    return (ShelvedStateMachineTypeNode) getComponent(getQualifiedName(
        "http://opcfoundation.org/UA/", "ShelvingState"));
  }
}
