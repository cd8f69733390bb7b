/*
 * Client-side view of a two-state discrete data item whose FalseState and TrueState properties
 * hold the text labels for its two values. Each label has three methods: a node lookup by browse
 * name in the OPC UA base namespace, a getter that unwraps the node's value, and a setter that
 * writes through the same node. Getters and setters both go through that lookup, so they always
 * act on the same property.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.TwoStateDiscreteType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Two State Discrete DataItem describes a discrete value which represents one
 * of two states. Values for True / False or On / Off are typical examples.
 */
public abstract class TwoStateDiscreteTypeImplBase
    extends DiscreteItemTypeImpl
    implements TwoStateDiscreteType
{

  /**
   * Passes identity and names straight to the parent; no property nodes are resolved here, only on
   * each accessor call.
   */
  protected TwoStateDiscreteTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
                                         QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  @Mandatory
  @Override
  public UaProperty getFalseStateNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/","FalseState"));
  }

  @Mandatory
  @Override
  public LocalizedText getFalseState() {
    final UaProperty p = getFalseStateNode();
    // Returns null only when the property node is absent; a stored value that is not LocalizedText
    // makes the cast throw ClassCastException.
    return p == null ? null : (LocalizedText)p.getValue().getValue().getValue();
  }

  @Mandatory
  @Override
  public void setFalseState(LocalizedText value)
      throws StatusException
  {
    final UaVariable dv = getFalseStateNode();
    if (dv == null)
      throw new RuntimeException("Setting FalseState failed, the Optional node does not exist");
    dv.setValue(value);
  }

  @Mandatory
  @Override
  public UaProperty getTrueStateNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/","TrueState"));
  }

  @Mandatory
  @Override
  public LocalizedText getTrueState() {
    final UaProperty p = getTrueStateNode();
    return p == null ? null : (LocalizedText)p.getValue().getValue().getValue();
  }

  @Mandatory
  @Override
  public void setTrueState(LocalizedText value)
      throws StatusException
  {
    final UaVariable dv = getTrueStateNode();
    if (dv == null)
      throw new RuntimeException("Setting TrueState failed, the Optional node does not exist");
    dv.setValue(value);
  }


}
