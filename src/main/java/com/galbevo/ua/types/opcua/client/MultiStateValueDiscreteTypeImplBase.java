/*
 * Reads and writes the EnumValues and ValueAsText properties of a multi-state value discrete
 * variable node on the client side. Each property has three accessors that follow one pattern. A
 * node getter resolves the property by browse name in the standard OPC UA namespace, and the value
 * getter and setter both go through it. If that lookup gives null, the getter returns null and the
 * setter throws an unchecked exception before anything is written.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.MultiStateValueDiscreteType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.EnumValueType;

public abstract class MultiStateValueDiscreteTypeImplBase extends DiscreteItemTypeImpl implements MultiStateValueDiscreteType {

  protected MultiStateValueDiscreteTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  @Mandatory
  @Override
  public UaProperty getEnumValuesNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "EnumValues"));
  }

  @Mandatory
  @Override
  public EnumValueType[] getEnumValues() {
    final UaProperty node = getEnumValuesNode();
    if (node == null)
      return null;
    // Three nested getValue calls unwrap the stored value to its raw object, which is cast to an
    // EnumValueType array; a value of another type raises ClassCastException.
    return (EnumValueType[])node.getValue().getValue().getValue();
  }

  @Mandatory
  @Override
  public void setEnumValues(EnumValueType[] value) throws StatusException {
    final UaVariable node = getEnumValuesNode();
    if(node == null)
      throw new RuntimeException("Setting EnumValues failed, the Optional node does not exist");
    node.setValue(value);
  }

  @Mandatory
  @Override
  public UaProperty getValueAsTextNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ValueAsText"));
  }

  @Mandatory
  @Override
  public LocalizedText getValueAsText() {
    final UaProperty node = getValueAsTextNode();
    if (node == null)
      return null;
    // Same unwrapping as for EnumValues, but cast to one LocalizedText.
    return (LocalizedText)node.getValue().getValue().getValue();
  }

  @Mandatory
  @Override
  public void setValueAsText(LocalizedText value) throws StatusException {
    final UaVariable node = getValueAsTextNode();
    if(node == null)
      throw new RuntimeException("Setting ValueAsText failed, the Optional node does not exist");
    node.setValue(value);
  }
}
