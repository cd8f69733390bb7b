/*
 * Gives client code typed access to the AxisDefinition property of an n-dimensional array item
 * node, on top of the array item behaviour it inherits. The node getter looks up the property by
 * browse name in the standard OPC UA namespace; the value getter and setter both rely on that
 * lookup.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.NDimensionArrayItemType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.AxisInformation;

public abstract class NDimensionArrayItemTypeImplBase extends ArrayItemTypeImpl implements NDimensionArrayItemType {

  protected NDimensionArrayItemTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  @Mandatory
  @Override
  public UaProperty getAxisDefinitionNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "AxisDefinition"));
  }

  @Mandatory
  @Override
public AxisInformation[] getAxisDefinition() {
    final UaProperty node = getAxisDefinitionNode();
    if (node == null)
      return null;
    // Unwraps the stored value and casts it to an AxisInformation array; a value of another type
    // raises ClassCastException.
    return (AxisInformation[])node.getValue().getValue().getValue();
  }

  @Mandatory
  @Override
  public void setAxisDefinition(AxisInformation[] value) throws StatusException {
    final UaVariable node = getAxisDefinitionNode();
    // A missing property stops the write with an unchecked exception rather than the declared
    // StatusException.
    if(node == null)
      throw new RuntimeException("Setting AxisDefinition failed, the Optional node does not exist");
    node.setValue(value);
  }
}
