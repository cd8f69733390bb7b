package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;

/**
 * A DataTypeDescription is a variable that describes a data type. This type
 * definition should not be confused with the ReferenceType
 * "HasDataTypeDescription" which links DataTypes and their descriptions.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=69")
public interface DataTypeDescriptionType extends BaseDataVariableType {
  public static final String DATA_TYPE_VERSION = "DataTypeVersion";

  public static final String DICTIONARY_FRAGMENT = "DictionaryFragment";

  /**
   * DataTypeVersion is a free-form String. No version ordering is implied by the type.
   */
  @Optional
  UaProperty getDataTypeVersionNode();

  @Optional
  String getDataTypeVersion();

  @Optional
  void setDataTypeVersion(String value) throws StatusException;

  @Optional
  UaProperty getDictionaryFragmentNode();

  /**
   * DictionaryFragment is raw bytes, and its encoding depends on the enclosing dictionary's type
   * system.
   */
  @Optional
  byte[] getDictionaryFragment();

  @Optional
  void setDictionaryFragment(byte[] value) throws StatusException;
}
