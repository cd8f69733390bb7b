/*
 * Client-side view of a Y array item that adds an XAxisDefinition property holding
 * AxisInformation, reached the same way as its sibling types: a lookup by browse name in the OPC
 * UA base namespace, then an unwrapping getter and a setter that writes through that node.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.YArrayItemType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.AxisInformation;

/**
 * Defines the geometric definition of an Y array.
 */
public abstract class YArrayItemTypeImplBase
    extends ArrayItemTypeImpl
    implements YArrayItemType
{

  protected YArrayItemTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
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
    // Returns null only for a missing node; a value of any type other than AxisInformation makes
    // the cast throw ClassCastException.
    return p == null ? null : (AxisInformation)p.getValue().getValue().getValue();
  }

  @Mandatory
  @Override
  public void setXAxisDefinition(AxisInformation value)
      throws StatusException
  {
    final UaVariable dv = getXAxisDefinitionNode();
    // A missing node is reported with an unchecked RuntimeException.
    if (dv == null)
      throw new RuntimeException("Setting XAxisDefinition failed, the Optional node does not exist");
    dv.setValue(value);
  }


}
