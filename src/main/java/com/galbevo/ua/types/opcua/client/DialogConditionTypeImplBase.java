package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.types.opcua.DialogConditionType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A specialized condition for managing communication of information and
 * responses between the server and the client.
 */
public abstract class DialogConditionTypeImplBase extends ConditionTypeImpl implements DialogConditionType {
  /**
   * Only forwards to ConditionTypeImpl; the node id and names are fixed when the object is
   * created.
   */
  protected DialogConditionTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  /**
   * Get the node of the property Prompt
   * @see #getPrompt()
   * @see #setPrompt(LocalizedText prompt)
   *
   * @return null if the property is not specified, otherwise returns the
   *         property node
   */
  @Override
  @Mandatory
  public com.galbevo.ua.nodes.UaProperty getPromptNode() {
    // Properties are looked up by browse name under the standard OPC UA namespace URI, not by a
    // fixed namespace index.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Prompt"));
  }

  /**
   *
   * @return null if the property is not specified, otherwise returns the
   *         property value
   */
  @Override
  @Mandatory
  public LocalizedText getPrompt() {
    // A null result means either that the Prompt property is absent or that its value is null;
    // callers cannot tell which.
    com.galbevo.ua.nodes.UaProperty prop = getPromptNode();
    if (prop == null) {
      return null;
    }
    // The value is unwrapped from DataValue to Variant to the raw object; the cast throws
    // ClassCastException if the server holds another type.
    LocalizedText value = (LocalizedText) prop.getValue().getValue().getValue();
    return value;
  }

  /**
   * Set the value of the property Prompt
   * @param value the value to set
   */
  @Override
  @Mandatory
  public void setPrompt(LocalizedText value) throws com.galbevo.ua.StatusException {
    // The UaProperty from getPromptNode is written through its UaVariable interface.
    com.galbevo.ua.nodes.UaVariable prop = getPromptNode();
    if (prop == null) {
      throw new RuntimeException("Setting Prompt failed, the Optional node does not exist");
    }
    // A missing node surfaces as a RuntimeException above, never as StatusException.
    prop.setValue(value);
  }

  /**
   * Get the node of the property ResponseOptionSet
   * @see #getResponseOptionSet()
   * @see #setResponseOptionSet(LocalizedText[] responseOptionSet)
   *
   * @return null if the property is not specified, otherwise returns the
   *         property node
   */
  @Override
  @Mandatory
  public com.galbevo.ua.nodes.UaProperty getResponseOptionSetNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ResponseOptionSet"));
  }

  /**
   *
   * @return null if the property is not specified, otherwise returns the
   *         property value
   */
  @Override
  @Mandatory
  public LocalizedText[] getResponseOptionSet() {
    // Returns null when the property node is absent, like the other property getters of this
    // class.
    com.galbevo.ua.nodes.UaProperty prop = getResponseOptionSetNode();
    if (prop == null) {
      return null;
    }
    // The array is returned as read, without copying. In the OPC UA dialog model, DefaultResponse,
    // OkResponse and CancelResponse are indices into it.
    LocalizedText[] value = (LocalizedText[]) prop.getValue().getValue().getValue();
    return value;
  }

  /**
   * Set the value of the property ResponseOptionSet
   * @param value the value to set
   */
  @Override
  @Mandatory
  public void setResponseOptionSet(LocalizedText[] value) throws com.galbevo.ua.StatusException {
    // Replaces the whole option array; there is no per-element update.
    com.galbevo.ua.nodes.UaVariable prop = getResponseOptionSetNode();
    if (prop == null) {
      throw new RuntimeException("Setting ResponseOptionSet failed, the Optional node does not exist");
    }
    prop.setValue(value);
  }

  /**
   * Get the node of the property DefaultResponse
   * @see #getDefaultResponse()
   * @see #setDefaultResponse(Integer defaultResponse)
   *
   * @return null if the property is not specified, otherwise returns the
   *         property node
   */
  @Override
  @Mandatory
  public com.galbevo.ua.nodes.UaProperty getDefaultResponseNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "DefaultResponse"));
  }

  /**
   *
   * @return null if the property is not specified, otherwise returns the
   *         property value
   */
  @Override
  @Mandatory
  public Integer getDefaultResponse() {
    // Returns null when the node is absent, so an absent node and a null value look the same.
    com.galbevo.ua.nodes.UaProperty prop = getDefaultResponseNode();
    if (prop == null) {
      return null;
    }
    // The cast requires the value to arrive as a Java Integer (OPC UA Int32); any other numeric
    // class fails the cast.
    Integer value = (Integer) prop.getValue().getValue().getValue();
    return value;
  }

  /**
   * Set the value of the property DefaultResponse
   * @param value the value to set
   */
  @Override
  @Mandatory
  public void setDefaultResponse(Integer value) throws com.galbevo.ua.StatusException {
    // Passing null writes a null value; it does not remove the property.
    com.galbevo.ua.nodes.UaVariable prop = getDefaultResponseNode();
    if (prop == null) {
      throw new RuntimeException("Setting DefaultResponse failed, the Optional node does not exist");
    }
    prop.setValue(value);
  }

  /**
   * Get the node of the property OkResponse
   * @see #getOkResponse()
   * @see #setOkResponse(Integer okResponse)
   *
   * @return null if the property is not specified, otherwise returns the
   *         property node
   */
  @Override
  @Mandatory
  public com.galbevo.ua.nodes.UaProperty getOkResponseNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "OkResponse"));
  }

  /**
   *
   * @return null if the property is not specified, otherwise returns the
   *         property value
   */
  @Override
  @Mandatory
  public Integer getOkResponse() {
    com.galbevo.ua.nodes.UaProperty prop = getOkResponseNode();
    if (prop == null) {
      return null;
    }
    // Same Integer cast rule as DefaultResponse.
    Integer value = (Integer) prop.getValue().getValue().getValue();
    return value;
  }

  /**
   * Set the value of the property OkResponse
   * @param value the value to set
   */
  @Override
  @Mandatory
  public void setOkResponse(Integer value) throws com.galbevo.ua.StatusException {
    com.galbevo.ua.nodes.UaVariable prop = getOkResponseNode();
    if (prop == null) {
      throw new RuntimeException("Setting OkResponse failed, the Optional node does not exist");
    }
    prop.setValue(value);
  }

  /**
   * Get the node of the property CancelResponse
   * @see #getCancelResponse()
   * @see #setCancelResponse(Integer cancelResponse)
   *
   * @return null if the property is not specified, otherwise returns the
   *         property node
   */
  @Override
  @Mandatory
  public com.galbevo.ua.nodes.UaProperty getCancelResponseNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "CancelResponse"));
  }

  /**
   *
   * @return null if the property is not specified, otherwise returns the
   *         property value
   */
  @Override
  @Mandatory
  public Integer getCancelResponse() {
    com.galbevo.ua.nodes.UaProperty prop = getCancelResponseNode();
    if (prop == null) {
      return null;
    }
    // Same Integer cast rule as DefaultResponse.
    Integer value = (Integer) prop.getValue().getValue().getValue();
    return value;
  }

  /**
   * Set the value of the property CancelResponse
   * @param value the value to set
   */
  @Override
  @Mandatory
  public void setCancelResponse(Integer value) throws com.galbevo.ua.StatusException {
    com.galbevo.ua.nodes.UaVariable prop = getCancelResponseNode();
    if (prop == null) {
      throw new RuntimeException("Setting CancelResponse failed, the Optional node does not exist");
    }
    prop.setValue(value);
  }

  /**
   * Get the node of the property LastResponse
   * @see #getLastResponse()
   * @see #setLastResponse(Integer lastResponse)
   *
   * @return null if the property is not specified, otherwise returns the
   *         property node
   */
  @Override
  @Mandatory
  public com.galbevo.ua.nodes.UaProperty getLastResponseNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "LastResponse"));
  }

  /**
   *
   * @return null if the property is not specified, otherwise returns the
   *         property value
   */
  @Override
  @Mandatory
  public Integer getLastResponse() {
    com.galbevo.ua.nodes.UaProperty prop = getLastResponseNode();
    if (prop == null) {
      return null;
    }
    // Same Integer cast rule as DefaultResponse.
    Integer value = (Integer) prop.getValue().getValue().getValue();
    return value;
  }

  /**
   * Set the value of the property LastResponse
   * @param value the value to set
   */
  @Override
  @Mandatory
  public void setLastResponse(Integer value) throws com.galbevo.ua.StatusException {
    com.galbevo.ua.nodes.UaVariable prop = getLastResponseNode();
    if (prop == null) {
      throw new RuntimeException("Setting LastResponse failed, the Optional node does not exist");
    }
    prop.setValue(value);
  }

  /**
   * Get the node of the component EnabledState
   * @see #getEnabledState()
   * @see #setEnabledState(LocalizedText enabledState)
   *
   * @return the component node
   */
  @Override
  @Mandatory
  public com.galbevo.ua.types.opcua.TwoStateVariableType getEnabledStateNode() {
    // Casting null gives null, so an absent EnabledState component returns null. A component of
    // another class throws ClassCastException here.
    return (com.galbevo.ua.types.opcua.TwoStateVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "EnabledState"));
  }

  /**
   *
   * @return the property value
   */
  @Override
  @Mandatory
  public LocalizedText getEnabledState() {
    // Unlike the property getters above, a missing component throws a RuntimeException instead of
    // returning null.
    com.galbevo.ua.nodes.UaVariable prop = getEnabledStateNode();
    if (prop == null) {
      throw new RuntimeException("Mandatory node EnabledState does not exist");
    }
    // The value read is the LocalizedText state text of the two-state variable, not a boolean.
    LocalizedText value = (LocalizedText) prop.getValue().getValue().getValue();
    return value;
  }

  /**
   * Set the value of the property EnabledState
   * @param value the value to set
   */
  @Override
  @Mandatory
  public void setEnabledState(LocalizedText value) throws com.galbevo.ua.StatusException {
    com.galbevo.ua.nodes.UaVariable prop = getEnabledStateNode();
    if (prop == null) {
      throw new RuntimeException("Setting EnabledState failed, the Optional node does not exist");
    }
    prop.setValue(value);
  }

  /**
   * Get the node of the component DialogState
   * @see #getDialogState()
   * @see #setDialogState(LocalizedText dialogState)
   *
   * @return the component node
   */
  @Override
  @Mandatory
  public com.galbevo.ua.types.opcua.TwoStateVariableType getDialogStateNode() {
    // An absent DialogState component yields null; a component of another class makes the cast
    // throw.
    return (com.galbevo.ua.types.opcua.TwoStateVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "DialogState"));
  }

  /**
   *
   * @return the property value
   */
  @Override
  @Mandatory
  public LocalizedText getDialogState() {
    // Throws rather than returning null when the component is missing.
    com.galbevo.ua.nodes.UaVariable prop = getDialogStateNode();
    if (prop == null) {
      throw new RuntimeException("Mandatory node DialogState does not exist");
    }
    LocalizedText value = (LocalizedText) prop.getValue().getValue().getValue();
    return value;
  }

  /**
   * Set the value of the property DialogState
   * @param value the value to set
   */
  @Override
  @Mandatory
  public void setDialogState(LocalizedText value) throws com.galbevo.ua.StatusException {
    com.galbevo.ua.nodes.UaVariable prop = getDialogStateNode();
    if (prop == null) {
      throw new RuntimeException("Setting DialogState failed, the Optional node does not exist");
    }
    prop.setValue(value);
  }

  /**
   * Calls the server's Respond method on this condition with one argument.
   */
  @Override
  public void respond(Integer selectedResponse) throws com.galbevo.ua.MethodCallStatusException, com.galbevo.ua.ServiceException {
    // The array order must match the input arguments of Respond. A null selectedResponse is passed
    // as a null element.
    Object[] inArgs = new Object[] {
        selectedResponse,};
    // The method is found by browse name under the standard namespace; call failures surface as
    // MethodCallStatusException or ServiceException.
    callMethod(getQualifiedName("http://opcfoundation.org/UA/", "Respond"), inArgs);
  }

}
