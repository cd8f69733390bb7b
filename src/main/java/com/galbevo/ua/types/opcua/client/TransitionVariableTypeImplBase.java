/*
 * Gives client-side access to the Id, Name, Number, TransitionTime and EffectiveTransitionTime
 * properties of a transition variable. Every property uses the same pattern. The Node method
 * resolves the property by browse name in the standard namespace on each call. The getter returns
 * null when the property is missing and otherwise unwraps its stored value. The setter throws an
 * unchecked exception when it is missing and otherwise writes through the property. Only Id is
 * annotated mandatory, so a null from the other getters is an ordinary result.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.TransitionVariableType;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public abstract class TransitionVariableTypeImplBase extends BaseDataVariableTypeImpl implements TransitionVariableType
{
	protected TransitionVariableTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName)
	{
		super(addressSpace, nodeId, browseName, displayName);		
	}
	
  @Override
  @Mandatory
  public UaProperty getIdNode()
  {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/","Id"));
  }

  @Override
  @Mandatory
  public Object getId()
  {
    UaProperty component = getIdNode();
    if (component == null)
      return null;
    // Id comes back uncast as a plain Object, so its runtime type is whatever the server stored,
    // and callers must check it themselves.
    return component.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setId(Object value)
    throws StatusException
  {
    // This assignment compiles only because UaProperty is a UaVariable, and every setter here
    // writes through that variable view.
    UaVariable component = getIdNode();
    if (component == null)
      throw new RuntimeException("Setting Id failed, the Optional node does not exist");
    // The value is not type-checked; whatever object is passed goes to the property as is.
    component.setValue(value);
  }

  @Override
  @Optional
  public UaProperty getNameNode()
  {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/","Name"));
  }

  @Override
  @Optional
  public QualifiedName getName()
  {
    UaProperty component = getNameNode();
    // A null result means either the property is missing or its stored value is null, and this
    // getter cannot tell the two apart.
    if (component == null)
      return null;
    return (QualifiedName)component.getValue().getValue().getValue();
  }

  @Override
  @Optional
  public void setName(QualifiedName value)
    throws StatusException
  {
    UaVariable component = getNameNode();
    if (component == null)
      throw new RuntimeException("Setting Name failed, the Optional node does not exist");
    component.setValue(value);
  }

  @Override
  @Optional
  public UaProperty getNumberNode()
  {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/","Number"));
  }

  @Override
  @Optional
  public UnsignedInteger getNumber()
  {
    UaProperty component = getNumberNode();
    if (component == null)
      return null;
    return (UnsignedInteger)component.getValue().getValue().getValue();
  }

  @Override
  @Optional
  public void setNumber(UnsignedInteger value)
    throws StatusException
  {
    UaVariable component = getNumberNode();
    if (component == null)
      throw new RuntimeException("Setting Number failed, the Optional node does not exist");
    component.setValue(value);
  }

  @Override
  @Optional
  public UaProperty getTransitionTimeNode()
  {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/","TransitionTime"));
  }

  @Override
  @Optional
  public DateTime getTransitionTime()
  {
    UaProperty component = getTransitionTimeNode();
    if (component == null)
      return null;
    // TransitionTime and EffectiveTransitionTime are separate properties read independently.
    // Neither getter falls back to the other when one is missing.
    return (DateTime)component.getValue().getValue().getValue();
  }

  @Override
  @Optional
  public void setTransitionTime(DateTime value)
    throws StatusException
  {
    UaVariable component = getTransitionTimeNode();
    if (component == null)
      throw new RuntimeException("Setting TransitionTime failed, the Optional node does not exist");
    // Writing TransitionTime does not touch EffectiveTransitionTime; each has to be set through
    // its own setter.
    component.setValue(value);
  }

  @Override
  @Optional
  public UaProperty getEffectiveTransitionTimeNode()
  {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/","EffectiveTransitionTime"));
  }

  @Override
  @Optional
  public DateTime getEffectiveTransitionTime()
  {
    UaProperty component = getEffectiveTransitionTimeNode();
    if (component == null)
      return null;
    return (DateTime)component.getValue().getValue().getValue();
  }

  @Override
  @Optional
  public void setEffectiveTransitionTime(DateTime value)
    throws StatusException
  {
    UaVariable component = getEffectiveTransitionTimeNode();
    if (component == null)
      throw new RuntimeException("Setting EffectiveTransitionTime failed, the Optional node does not exist");
    component.setValue(value);
  }
}
