/*
 * Gives client-side, typed access to the Transition, FromState and ToState child components of a
 * transition event node. Each Node method looks up its child by browse name in the standard OPC UA
 * namespace on every call; nothing is cached. The value getter and the setter for each child call
 * that Node method and then read or write the child's value. Unlike the property getters in the
 * sibling classes, these getters throw an unchecked exception instead of returning null when the
 * child is missing.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.StateVariableType;
import com.galbevo.ua.types.opcua.TransitionEventType;
import com.galbevo.ua.types.opcua.TransitionVariableType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class TransitionEventTypeImplBase extends BaseEventTypeImpl implements TransitionEventType
{
	/**
	 * Passes the node identity straight to the event base class. No child is resolved here;
	 * lookups wait until an accessor is called.
	 */
	protected TransitionEventTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName)
	{
		super(addressSpace, nodeId, browseName, displayName);		
	}
	
  @Override
  @Mandatory
  public TransitionVariableType getTransitionNode()
  {
    // The cast assumes the child under this browse name is a transition variable, so any other
    // node type raises ClassCastException. The value accessors below treat a null result as a
    // missing child.
    return (TransitionVariableType)getComponent( getQualifiedName("http://opcfoundation.org/UA/","Transition") );
  }
  
  @Override
  @Mandatory
  public LocalizedText getTransition()
  {
    UaVariable component = getTransitionNode();
    if (component == null)
      throw new RuntimeException("Mandatory node Transition does not exist");
    // Three nested getValue calls unwrap the stored value down to the raw object, which is then
    // cast. A stored value that is not LocalizedText fails with ClassCastException.
    return (LocalizedText)component.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setTransition(LocalizedText value)
    throws StatusException
  {
    UaVariable component = getTransitionNode();
    if (component == null)
      throw new RuntimeException("Setting Transition failed, the Optional node does not exist");
    // The write goes directly to the child node. Any StatusException from it reaches the caller
    // unchanged.
    component.setValue(value);
  }
  
  @Override
  @Mandatory
  public StateVariableType getFromStateNode()
  {
    // Uses the same lookup as the Transition child, but the child found here must be a state
    // variable or the cast fails.
    return (StateVariableType)getComponent( getQualifiedName("http://opcfoundation.org/UA/","FromState") );
  }
  
  @Override
  @Mandatory
  public LocalizedText getFromState()
  {
    UaVariable component = getFromStateNode();
    if (component == null)
      throw new RuntimeException("Mandatory node FromState does not exist");
    return (LocalizedText)component.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setFromState(LocalizedText value)
    throws StatusException
  {
    UaVariable component = getFromStateNode();
    if (component == null)
      throw new RuntimeException("Setting FromState failed, the Optional node does not exist");
    component.setValue(value);
  }
  
  @Override
  @Mandatory
  public StateVariableType getToStateNode()
  {
    return (StateVariableType)getComponent( getQualifiedName("http://opcfoundation.org/UA/","ToState") );
  }
  
  @Override
  @Mandatory
  public LocalizedText getToState()
  {
    // Re-resolves the ToState child on each call, separately from the FromState lookup, so each
    // state read is its own lookup.
    UaVariable component = getToStateNode();
    if (component == null)
      throw new RuntimeException("Mandatory node ToState does not exist");
    return (LocalizedText)component.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setToState(LocalizedText value)
    throws StatusException
  {
    UaVariable component = getToStateNode();
    if (component == null)
      throw new RuntimeException("Setting ToState failed, the Optional node does not exist");
    component.setValue(value);
  }
  
  
}
