package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.core.DeleteNodesItem;

/**
 * Bound to a type node in the OPC UA namespace. It adds only the list of deleted items to
 * AuditNodeManagementEventType.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2093")
public interface AuditDeleteNodesEventType extends AuditNodeManagementEventType {

  /**
   * Name of the NodesToDelete property. Its value is a DeleteNodesItem array, not a single item.
   */
  public static final String NODES_TO_DELETE = "NodesToDelete";

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getNodesToDeleteNode();

  /**
   * Get the value of the AuditDeleteNodesEventType/NodesToDelete property.
   */
  @Mandatory
  DeleteNodesItem[] getNodesToDelete();

  /**
   * Set the value of the AuditDeleteNodesEventType/NodesToDelete property.
   * @param value The value to set
   */
  @Mandatory
  void setNodesToDelete(DeleteNodesItem[] value) throws StatusException;
}
