package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.NodeId;

/**
 * Extends AuditEventType directly, not AuditUpdateEventType.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2127")
public interface AuditUpdateMethodEventType extends AuditEventType {

  /**
   * MethodId is a NodeId.
   */
  public static final String METHOD_ID = "MethodId";

  /**
   * InputArguments is an Object array, so this interface does not check the element types.
   */
  public static final String INPUT_ARGUMENTS = "InputArguments";

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getMethodIdNode();

  /**
   * Get the value of the AuditUpdateMethodEventType/MethodId property.
   */
  @Mandatory
  NodeId getMethodId();

  /**
   * Set the value of the AuditUpdateMethodEventType/MethodId property.
   * @param value The value to set
   */
  @Mandatory
  void setMethodId(NodeId value) throws StatusException;

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getInputArgumentsNode();

  /**
   * Get the value of the AuditUpdateMethodEventType/InputArguments property.
   */
  @Mandatory
  Object[] getInputArguments();

  /**
   * Set the value of the AuditUpdateMethodEventType/InputArguments property.
   * @param value The value to set
   */
  @Mandatory
  void setInputArguments(Object[] value) throws StatusException;
}
