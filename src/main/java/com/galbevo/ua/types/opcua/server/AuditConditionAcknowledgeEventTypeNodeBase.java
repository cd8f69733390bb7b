/*
 * Abstract node base that exposes two mandatory properties of an Acknowledge audit event: EventId
 * as a byte array and Comment as LocalizedText. Every accessor resolves its property node through
 * the matching get...Node method, so the node must be present before a getter or setter is used.
 * An absent node, and for setters a failed write, surfaces as an unchecked RuntimeException.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditConditionAcknowledgeEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Used for events triggered by the Acknowledge method in the AcknowledgeableConditionType
 * or its subtypes.
 */
public abstract class AuditConditionAcknowledgeEventTypeNodeBase extends
    AuditConditionEventTypeNode implements AuditConditionAcknowledgeEventType {

  protected AuditConditionAcknowledgeEventTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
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
    // Resolves the EventId property by browse name in the standard OPC UA namespace on each call;
    // no reference is cached, so a null result means the node is absent now.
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
    // Unwraps the stored value through two getValue levels and casts it to byte[]; a value of any
    // other type makes the cast throw ClassCastException.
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
    // StatusException from setValue is checked, so it is rethrown unchecked with the original kept
    // as cause.
    try {
      v.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting EventId failed unexpectedly", e);
    }
  }

  /**
   * Comment explaining why Acknowledge method was called.
   */
  @Override
  @Mandatory
  public UaProperty getCommentNode() {
    // Resolves Comment by browse name in the standard OPC UA namespace on each call, the same
    // lookup pattern as EventId.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Comment"));
  }

  /**
   * Comment explaining why Acknowledge method was called.
   */
  @Override
  @Mandatory
  public LocalizedText getComment() {
    UaVariable v = getCommentNode();
    if (v == null) throw new RuntimeException("Mandatory node Comment does not exist");
    // Unwraps the stored value through two getValue levels and casts it to LocalizedText; any
    // other stored type makes the cast throw ClassCastException.
    return (LocalizedText) (v.getValue().getValue()).getValue();
  }

  /**
   * Comment explaining why Acknowledge method was called.
   */
  @Override
  @Mandatory
  public void setComment(LocalizedText value) {
    UaVariable v = getCommentNode();
    // An absent Comment node makes the setter throw instead of silently losing the value.
    if (v == null) throw new RuntimeException("Setting Comment failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    // The checked StatusException from setValue is wrapped in an unchecked RuntimeException with
    // the original as cause.
    try {
      v.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting Comment failed unexpectedly", e);
    }
  }


}
