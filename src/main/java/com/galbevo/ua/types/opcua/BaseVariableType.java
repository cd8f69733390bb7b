package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.UaVariable;

import org.opcfoundation.ua.builtintypes.DataValue;

/** Variables are a fundamental part of the AddressSpace. Variables use
 * VariableTypes to define their semantics. This type defines the nodes
 * and references common to all VariableTypes. All Variables shall have a value
 * and shall explicitly or implicitly conform to a VariableType.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=62")
public interface BaseVariableType extends UaVariable, BaseInstanceType {

  /**
   * The getter returns a DataValue with status and timestamps, while setValue accepts a plain
   * Object.
   */
  @Override
  DataValue getValue();

  @Override
  void setValue(Object value) throws StatusException;
}
