package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.core.PerformUpdateType;

/**
 * Extends AuditHistoryUpdateEventType directly, so it declares its own UpdatedNode.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=3006")
public interface AuditHistoryValueUpdateEventType extends AuditHistoryUpdateEventType {

  public static final String UPDATED_NODE = "UpdatedNode";

  /**
   * Despite the constant's name, this property holds a PerformUpdateType value, not a Boolean.
   */
  public static final String PERFORM_INSERT_REPLACE = "PerformInsertReplace";

  /**
   * NewValues and OldValues are both DataValue arrays that are set independently. Nothing in this
   * interface ties their lengths together.
   */
  public static final String NEW_VALUES = "NewValues";

  public static final String OLD_VALUES = "OldValues";

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getUpdatedNodeNode();

  /**
   * Get the value of the AuditHistoryValueUpdateEventType/UpdatedNode property.
   */
  @Mandatory
  NodeId getUpdatedNode();

  /**
   * Set the value of the AuditHistoryValueUpdateEventType/UpdatedNode property.
   * @param value The value to set
   */
  @Mandatory
  void setUpdatedNode(NodeId value) throws StatusException;

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getPerformInsertReplaceNode();

  /**
   * Get the value of the AuditHistoryValueUpdateEventType/PerformInsertReplace property.
   */
  @Mandatory
  PerformUpdateType getPerformInsertReplace();

  /**
   * Set the value of the AuditHistoryValueUpdateEventType/PerformInsertReplace property.
   * @param value The value to set
   */
  @Mandatory
  void setPerformInsertReplace(PerformUpdateType value) throws StatusException;

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getNewValuesNode();

  /**
   * Get the value of the AuditHistoryValueUpdateEventType/NewValues property.
   */
  @Mandatory
  DataValue[] getNewValues();

  /**
   * Set the value of the AuditHistoryValueUpdateEventType/NewValues property.
   * @param value The value to set
   */
  @Mandatory
  void setNewValues(DataValue[] value) throws StatusException;

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getOldValuesNode();

  /**
   * Get the value of the AuditHistoryValueUpdateEventType/OldValues property.
   */
  @Mandatory
  DataValue[] getOldValues();

  /**
   * Set the value of the AuditHistoryValueUpdateEventType/OldValues property.
   * @param value The value to set
   */
  @Mandatory
  void setOldValues(DataValue[] value) throws StatusException;
}
