package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.core.DeleteReferencesItem;

/**
 * Bound to a type node in the OPC UA namespace. It adds only the list of deleted references to
 * AuditNodeManagementEventType.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2097")
public interface AuditDeleteReferencesEventType extends AuditNodeManagementEventType {

  /**
   * Name of the ReferencesToDelete property. Its value is a DeleteReferencesItem array, not a
   * single item.
   */
  public static final String REFERENCES_TO_DELETE = "ReferencesToDelete";

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getReferencesToDeleteNode();

  /**
   * Get the value of the AuditDeleteReferencesEventType/ReferencesToDelete property.
   */
  @Mandatory
  DeleteReferencesItem[] getReferencesToDelete();

  /**
   * Set the value of the AuditDeleteReferencesEventType/ReferencesToDelete property.
   * @param value The value to set
   */
  @Mandatory
  void setReferencesToDelete(DeleteReferencesItem[] value) throws StatusException;
}
