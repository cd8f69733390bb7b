/*
 * Client-side view of an XY array item that adds one property, XAxisDefinition, holding
 * AxisInformation for the X axis. A lookup finds the property by browse name in the OPC UA base
 * namespace; the getter unwraps and casts its value and the setter writes through the same node.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.XYArrayItemType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.AxisInformation;

/**
 * Defines the geometric definition of an XY array.
 */
public abstract class XYArrayItemTypeImplBase
    extends ArrayItemTypeImpl
    implements XYArrayItemType
{

  protected XYArrayItemTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
                                    QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  @Mandatory
  @Override
  public UaProperty getXAxisDefinitionNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/","XAxisDefinition"));
  }

  @Mandatory
  @Override
  public AxisInformation getXAxisDefinition() {
    final UaProperty p = getXAxisDefinitionNode();
    // Null means the XAxisDefinition node is missing; any stored value that is not AxisInformation
    // makes the cast throw.
    return p == null ? null : (AxisInformation)p.getValue().getValue().getValue();
  }

  @Mandatory
  @Override
  public void setXAxisDefinition(AxisInformation value)
      throws StatusException
  {
    final UaVariable dv = getXAxisDefinitionNode();
    // Absence raises an unchecked exception, not StatusException.
    if (dv == null)
      throw new RuntimeException("Setting XAxisDefinition failed, the Optional node does not exist");
    dv.setValue(value);
  }


}
