package com.galbevo.ua.types.adi;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.types.opcua.BaseDataVariableType;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;

/**
 * This binds the interface to the ADI type id. As a variable type, the model node carries its own
 * value, described by the three mandatory properties.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=2007")
public interface ChemometricModelType extends BaseDataVariableType {

  String NAME = "Name";

  String CREATION_DATE = "CreationDate";

  String MODEL_DESCRIPTION = "ModelDescription";

  /**
   * Each property has a node getter plus a value getter and setter. The setters declare
   * StatusException, so writing Name, CreationDate or ModelDescription can fail.
   */
  @com.galbevo.ua.nodes.Mandatory
  UaProperty getNameNode();

  /**
   * Get the value of {@link #getNameNode()}-&lt;Value&gt;
   */
  @com.galbevo.ua.nodes.Mandatory
  LocalizedText getName();

  /**
   * Set the value of {@link #getNameNode()}-&lt;Value&gt;
   */
  @com.galbevo.ua.nodes.Mandatory
  void setName(LocalizedText value) throws StatusException;

  @com.galbevo.ua.nodes.Mandatory
  UaProperty getCreationDateNode();

  /**
   * Get the value of {@link #getCreationDateNode()}-&lt;Value&gt;
   */
  @com.galbevo.ua.nodes.Mandatory
  DateTime getCreationDate();

  /**
   * Set the value of {@link #getCreationDateNode()}-&lt;Value&gt;
   */
  @com.galbevo.ua.nodes.Mandatory
  void setCreationDate(DateTime value) throws StatusException;

  @com.galbevo.ua.nodes.Mandatory
  UaProperty getModelDescriptionNode();

  /**
   * Get the value of {@link #getModelDescriptionNode()}-&lt;Value&gt;
   */
  @com.galbevo.ua.nodes.Mandatory
  LocalizedText getModelDescription();

  /**
   * Set the value of {@link #getModelDescriptionNode()}-&lt;Value&gt;
   */
  @com.galbevo.ua.nodes.Mandatory
  void setModelDescription(LocalizedText value) throws StatusException;

}
