/*
 * Declares a data variable type with two optional properties, DataTypeVersion and NamespaceUri.
 * Each is read and written as a String through a node getter, a value getter and a setter that
 * throws StatusException.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;

/**
 * A DataTypeDictionary is a Variable that represents a dictionary
 * containing the DataTypeDescriptions used by a Server.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=72")
public interface DataTypeDictionaryType extends BaseDataVariableType {
  public static final String DATA_TYPE_VERSION = "DataTypeVersion";

  public static final String NAMESPACE_URI = "NamespaceUri";

  @Optional
  UaProperty getDataTypeVersionNode();

  @Optional
  String getDataTypeVersion();

  @Optional
  void setDataTypeVersion(String dataTypeVersion) throws StatusException;

  @Optional
  UaProperty getNamespaceUriNode();

  @Optional
  String getNamespaceUri();

  @Optional
  void setNamespaceUri(String namespaceUri) throws StatusException;
}
