/*
 * Adds access to the UpdatedNode property, a NodeId, of a history delete audit event, on top of
 * the history update audit event implementation. The node getter resolves the property by
 * qualified name, and the value getter returns null for an absent node or otherwise casts the
 * unwrapped value. The setter writes a NodeId through the same node and throws RuntimeException
 * when the node is absent.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.AuditHistoryDeleteEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * The base implementation of AuditHistoryDeleteEventType.
 * 
 * @see com.galbevo.ua.types.opcua.AuditHistoryDeleteEventType
 */
public abstract class AuditHistoryDeleteEventTypeImplBase extends AuditHistoryUpdateEventTypeImpl implements AuditHistoryDeleteEventType {

  protected AuditHistoryDeleteEventTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditHistoryDeleteEventType#getUpdatedNodeNode}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public UaProperty getUpdatedNodeNode() {
    // Returns the property node whose browse name is UpdatedNode, hence the doubled word in the
    // method name; the NodeId value is read through getUpdatedNode.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "UpdatedNode"));
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditHistoryDeleteEventType#getUpdatedNode}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public NodeId getUpdatedNode() {
    // The cast is to NodeId, so a stored value of another type throws ClassCastException.
    UaProperty varUpdatedNode = null;
    if ((varUpdatedNode = getUpdatedNodeNode()) == null)
      return null;
    else
      return (NodeId) varUpdatedNode.getValue().getValue().getValue();
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditHistoryDeleteEventType#setUpdatedNode}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public void setUpdatedNode(NodeId updatedNode)
      throws StatusException {
    final UaVariable prop;
    prop = getUpdatedNodeNode();
    // The node is looked up again here, and its absence stops the write with RuntimeException.
    if (prop == null) throw new RuntimeException("Setting UpdatedNode failed, the Optional node does not exist");
    prop.setValue(updatedNode);
  }
}
