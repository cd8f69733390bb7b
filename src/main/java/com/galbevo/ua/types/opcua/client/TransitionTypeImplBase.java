/*
 * Gives client-side access to the TransitionNumber property of a transition object node. The
 * getter looks the property up by browse name on every call and returns null when it is missing.
 * The setter throws an unchecked exception in that case, so reads and writes react differently to
 * a missing property.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.TransitionType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public abstract class TransitionTypeImplBase extends BaseObjectTypeImpl implements TransitionType
{
	protected TransitionTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName)
	{
		super(addressSpace, nodeId, browseName, displayName);		
	}
	
  @Override
  @Mandatory
  public UaProperty getTransitionNumberNode()
  {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/","TransitionNumber"));
  }

  @Override
  @Mandatory
  public UnsignedInteger getTransitionNumber()
  {
    UaProperty component = getTransitionNumberNode();
    if (component == null)
      return null;
    // The cast fails with ClassCastException if the property holds anything other than an unsigned
    // integer.
    return (UnsignedInteger)component.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setTransitionNumber(UnsignedInteger value)
    throws StatusException
  {
    UaVariable component = getTransitionNumberNode();
    if (component == null)
      throw new RuntimeException("Setting TransitionNumber failed, the Optional node does not exist");
    component.setValue(value);
  }
}
