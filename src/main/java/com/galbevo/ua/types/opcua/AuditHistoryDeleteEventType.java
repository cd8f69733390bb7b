package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.NodeId;

/**
 * Bound to a type node in the OPC UA namespace. It is the parent of the at-time, event and
 * raw-modify delete audit types.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=3012")
public interface AuditHistoryDeleteEventType extends AuditHistoryUpdateEventType {

  /**
   * The update audit types declare UpdatedNode separately, because they do not extend this
   * interface.
   */
  public static final String UPDATED_NODE = "UpdatedNode";

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getUpdatedNodeNode();

  /**
   * Get the value of the AuditHistoryDeleteEventType/UpdatedNode property.
   */
  @Mandatory
  NodeId getUpdatedNode();

  /**
   * Set the value of the AuditHistoryDeleteEventType/UpdatedNode property.
   * @param value The value to set
   */
  @Mandatory
  void setUpdatedNode(NodeId value) throws StatusException;
}
