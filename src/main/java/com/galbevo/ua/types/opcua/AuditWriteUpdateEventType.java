package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * Extends AuditUpdateEventType, which adds no properties of its own.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2100")
public interface AuditWriteUpdateEventType extends AuditUpdateEventType {

  /**
   * AttributeId is an UnsignedInteger, not an int.
   */
  public static final String ATTRIBUTE_ID = "AttributeId";

  /**
   * IndexRange is kept as a plain String and is not parsed by this interface.
   */
  public static final String INDEX_RANGE = "IndexRange";

  /**
   * OldValue and NewValue are typed Object. Any value compiles, so readers must cast.
   */
  public static final String OLD_VALUE = "OldValue";

  public static final String NEW_VALUE = "NewValue";

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getAttributeIdNode();

  /**
   * Get the value of the AuditWriteUpdateEventType/AttributeId property.
   */
  @Mandatory
  UnsignedInteger getAttributeId();

  /**
   * Set the value of the AuditWriteUpdateEventType/AttributeId property.
   * @param value The value to set
   */
  @Mandatory
  void setAttributeId(UnsignedInteger value) throws StatusException;

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getIndexRangeNode();

  /**
   * Get the value of the AuditWriteUpdateEventType/IndexRange property.
   */
  @Mandatory
  String getIndexRange();

  /**
   * Set the value of the AuditWriteUpdateEventType/IndexRange property.
   * @param value The value to set
   */
  @Mandatory
  void setIndexRange(String value) throws StatusException;

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getOldValueNode();

  /**
   * Get the value of the AuditWriteUpdateEventType/OldValue property.
   */
  @Mandatory
  Object getOldValue();

  /**
   * Set the value of the AuditWriteUpdateEventType/OldValue property.
   * @param value The value to set
   */
  @Mandatory
  void setOldValue(Object value) throws StatusException;

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getNewValueNode();

  /**
   * Get the value of the AuditWriteUpdateEventType/NewValue property.
   */
  @Mandatory
  Object getNewValue();

  /**
   * Set the value of the AuditWriteUpdateEventType/NewValue property.
   * @param value The value to set
   */
  @Mandatory
  void setNewValue(Object value) throws StatusException;
}
