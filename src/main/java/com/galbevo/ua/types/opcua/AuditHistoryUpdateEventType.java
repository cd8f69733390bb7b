package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.NodeId;

/**
 * Bound to a type node in the OPC UA namespace. It is the common parent of the history update and
 * history delete audit types.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2104")
public interface AuditHistoryUpdateEventType extends AuditUpdateEventType {

  /**
   * ParameterDataTypeId is a NodeId. Every history audit type in this package inherits it.
   */
  public static final String PARAMETER_DATA_TYPE_ID = "ParameterDataTypeId";

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getParameterDataTypeIdNode();

  /**
   * Get the value of the AuditHistoryUpdateEventType/ParameterDataTypeId property.
   */
  @Mandatory
  NodeId getParameterDataTypeId();

  /**
   * Set the value of the AuditHistoryUpdateEventType/ParameterDataTypeId property.
   * @param value The value to set
   */
  @Mandatory
  void setParameterDataTypeId(NodeId value) throws StatusException;
}
