package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;

/**
 * A data item is a node that represents an analogue or discrete item or some
 * textual representation.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2365")
public interface DataItemType extends BaseDataVariableType {
  public static final String DEFINITION = "Definition";

  public static final String VALUE_PRECISION = "ValuePrecision";

  @Optional
  UaProperty getDefinitionNode();

  @Optional
  String getDefinition();

  @Optional
  void setDefinition(String value) throws StatusException;

  @Optional
  UaProperty getValuePrecisionNode();

  /**
   * ValuePrecision is a boxed Double, so it admits null.
   */
  @Optional
  Double getValuePrecision();

  @Optional
  void setValuePrecision(Double value) throws StatusException;
}
