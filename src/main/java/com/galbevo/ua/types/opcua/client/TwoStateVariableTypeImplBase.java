/*
 * Client-side view of a two-state variable, reading and writing its Id, TransitionTime,
 * EffectiveTransitionTime, TrueState and FalseState properties. Every property follows the same
 * pattern: a lookup of the child property by browse name in the OPC UA base namespace, a getter
 * that unwraps and casts the node's value, and a setter that writes through that node. Only Id is
 * marked @Mandatory and the other four are marked @Optional, yet getters and setters handle a
 * missing node the same way for all five.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.TwoStateVariableType;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * The two states of the state machine are related to a boolean value. The True
 * or False state is associated with a literal text value, which explains the
 * meaning of the state.
 */
public abstract class TwoStateVariableTypeImplBase
    extends StateVariableTypeImpl
    implements TwoStateVariableType
{

  /**
   * Hands all arguments to the parent constructor; property nodes are looked up on each accessor
   * call, not cached here.
   */
  protected TwoStateVariableTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
                                         QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  @Mandatory
  @Override
  public UaProperty getIdNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/","Id"));
  }

  @Mandatory
  @Override
  public Boolean isId() {
    final UaProperty p = getIdNode();
    // The three getValue calls unwrap the property's stored value; null comes back only when the
    // Id node is missing, and a non-Boolean value makes the cast throw.
    return p == null ? null : (Boolean)p.getValue().getValue().getValue();
  }

  @Mandatory
  @Override
  public void setId(Boolean value)
      throws StatusException
  {
    final UaVariable dv = getIdNode();
    // A missing node raises an unchecked RuntimeException here, while StatusException is declared
    // for the write done by setValue.
    if (dv == null)
      throw new RuntimeException("Setting Id failed, the Optional node does not exist");
    dv.setValue(value);
  }

  @Optional
  @Override
  public UaProperty getTransitionTimeNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/","TransitionTime"));
  }

  @Optional
  @Override
  public DateTime getTransitionTime() {
    final UaProperty p = getTransitionTimeNode();
    // For this optional property, null is the expected result on an instance that has no
    // TransitionTime child.
    return p == null ? null : (DateTime)p.getValue().getValue().getValue();
  }

  @Optional
  @Override
  public void setTransitionTime(DateTime value)
      throws StatusException
  {
    final UaVariable dv = getTransitionTimeNode();
    if (dv == null)
      throw new RuntimeException("Setting TransitionTime failed, the Optional node does not exist");
    dv.setValue(value);
  }

  @Optional
  @Override
  public UaProperty getEffectiveTransitionTimeNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/","EffectiveTransitionTime"));
  }

  @Optional
  @Override
  public DateTime getEffectiveTransitionTime() {
    final UaProperty p = getEffectiveTransitionTimeNode();
    return p == null ? null : (DateTime)p.getValue().getValue().getValue();
  }

  @Optional
  @Override
  public void setEffectiveTransitionTime(DateTime value)
      throws StatusException
  {
    final UaVariable dv = getEffectiveTransitionTimeNode();
    if (dv == null)
      throw new RuntimeException("Setting EffectiveTransitionTime failed, the Optional node does not exist");
    dv.setValue(value);
  }

  @Optional
  @Override
  public UaProperty getTrueStateNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/","TrueState"));
  }

  @Optional
  @Override
  public LocalizedText getTrueState() {
    final UaProperty p = getTrueStateNode();
    return p == null ? null : (LocalizedText)p.getValue().getValue().getValue();
  }

  @Optional
  @Override
  public void setTrueState(LocalizedText value)
      throws StatusException
  {
    final UaVariable dv = getTrueStateNode();
    // Calling this on an instance without TrueState throws rather than creating the property.
    if (dv == null)
      throw new RuntimeException("Setting TrueState failed, the Optional node does not exist");
    dv.setValue(value);
  }

  @Optional
  @Override
  public UaProperty getFalseStateNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/","FalseState"));
  }

  @Optional
  @Override
  public LocalizedText getFalseState() {
    final UaProperty p = getFalseStateNode();
    return p == null ? null : (LocalizedText)p.getValue().getValue().getValue();
  }

  @Optional
  @Override
  public void setFalseState(LocalizedText value)
      throws StatusException
  {
    final UaVariable dv = getFalseStateNode();
    if (dv == null)
      throw new RuntimeException("Setting FalseState failed, the Optional node does not exist");
    dv.setValue(value);
  }


}
