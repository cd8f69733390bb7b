/*
 * Abstract node base that exposes two mandatory properties of a Confirm audit event: EventId as a
 * byte array and Comment as LocalizedText. Each accessor finds its property node through the
 * matching get...Node method, so the node has to exist before a getter or setter runs. An absent
 * node, and for setters a failed write, becomes an unchecked RuntimeException.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditConditionConfirmEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Used for events triggered by the Confirm method in the AcknowledgeableConditionType
 * or its subtypes.
 */
public abstract class AuditConditionConfirmEventTypeNodeBase extends
    AuditConditionEventTypeNode implements AuditConditionConfirmEventType {

  protected AuditConditionConfirmEventTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  @Override
  public void afterCreate() {
    super.afterCreate();
  }

  /**
   * Identifier of the event.
   */
  @Override
  @Mandatory
  public UaProperty getEventIdNode() {
    // Looks EventId up by browse name in the standard OPC UA namespace on every call; with no
    // cached reference, a null result means the property is absent.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "EventId"));
  }

  /**
   * Identifier of the event.
   */
  @Override
  @Mandatory
  public byte[] getEventId() {
    UaVariable v = getEventIdNode();
    if (v == null) throw new RuntimeException("Mandatory node EventId does not exist");
    // Unwraps the stored value through two getValue levels and casts it to byte[]; a stored value
    // of another type makes the cast throw ClassCastException.
    return (byte[]) (v.getValue().getValue()).getValue();
  }

  /**
   * Identifier of the event.
   */
  @Override
  @Mandatory
  public void setEventId(byte[] value) {
    UaVariable v = getEventIdNode();
    // Fails fast when the property node is absent instead of ignoring the write.
    if (v == null) throw new RuntimeException("Setting EventId failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    // The checked StatusException from setValue is rethrown unchecked with the original as cause.
    try {
      v.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting EventId failed unexpectedly", e);
    }
  }

  /**
   * Comment explaining why Confirm method was called.
   */
  @Override
  @Mandatory
  public UaProperty getCommentNode() {
    // Looks Comment up by browse name in the standard OPC UA namespace on each call, the same
    // lookup as EventId.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Comment"));
  }

  /**
   * Comment explaining why Confirm method was called.
   */
  @Override
  @Mandatory
  public LocalizedText getComment() {
    UaVariable v = getCommentNode();
    if (v == null) throw new RuntimeException("Mandatory node Comment does not exist");
    // Unwraps the stored value through two getValue levels and casts it to LocalizedText; another
    // stored type makes the cast throw ClassCastException.
    return (LocalizedText) (v.getValue().getValue()).getValue();
  }

  /**
   * Comment explaining why Confirm method was called.
   */
  @Override
  @Mandatory
  public void setComment(LocalizedText value) {
    UaVariable v = getCommentNode();
    // An absent Comment node makes the setter throw rather than silently drop the value.
    if (v == null) throw new RuntimeException("Setting Comment failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    // Wraps the checked StatusException from setValue in an unchecked RuntimeException with the
    // original as cause.
    try {
      v.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting Comment failed unexpectedly", e);
    }
  }


}
