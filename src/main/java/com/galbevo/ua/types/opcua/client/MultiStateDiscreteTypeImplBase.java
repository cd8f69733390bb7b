/*
 * Gives client code typed access to the EnumStrings property of a multi-state discrete variable
 * node, on top of the discrete item behaviour it inherits. The node lookup, the reader and the
 * writer share one path: each accessor first resolves the property by its browse name in the
 * standard OPC UA namespace, then reads or writes through that node.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.MultiStateDiscreteType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class MultiStateDiscreteTypeImplBase extends DiscreteItemTypeImpl implements MultiStateDiscreteType {

  protected MultiStateDiscreteTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  @Mandatory
  @Override
  public UaProperty getEnumStringsNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "EnumStrings"));
  }

  @Mandatory
  @Override
public LocalizedText[] getEnumStrings() {
    final UaProperty node = getEnumStringsNode();
    if (node == null)
      return null;
    // Unwraps the stored value through three nested getValue calls and casts it to a LocalizedText
    // array; a stored value of another type raises ClassCastException.
    return (LocalizedText[])node.getValue().getValue().getValue();
  }

  @Mandatory
  @Override
  public void setEnumStrings(LocalizedText[] value) throws StatusException {
    final UaVariable node = getEnumStringsNode();
    if(node == null)
      throw new RuntimeException("Setting EnumStrings failed, the Optional node does not exist");
    node.setValue(value);
  }
}
