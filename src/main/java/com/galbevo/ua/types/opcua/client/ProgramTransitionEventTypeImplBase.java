/*
 * Gives an event node access to its IntermediateResult property on top of the inherited transition
 * event members. The node getter finds the property by qualified name, and the value getter and
 * setter both go through it. A missing property yields null on read but an exception on write.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.ProgramTransitionEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class ProgramTransitionEventTypeImplBase extends TransitionEventTypeImpl implements ProgramTransitionEventType {
	protected ProgramTransitionEventTypeImplBase(AddressSpace addressSpace, 
		NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	/**
	* Read node for the IntermediateResult property.
	* @return the node
	*/
	@Override
	@Mandatory
	public UaProperty getIntermediateResultNode() {
		// The lookup uses the standard OPC UA namespace URI, so a property with the same name in
		// another namespace is not found.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "IntermediateResult"));
	}

	/**
	* Read value of the IntermediateResult property.
	* @return the value
	*/
	@Override
	@Mandatory
	public Object getIntermediateResult() {
		UaProperty child = getIntermediateResultNode();
		// There is no cast, unlike the other accessors, so the caller gets the raw unwrapped
		// Object and must check its type.
		return (child == null) ? null: child.getValue().getValue().getValue();
	}

	/**
	* Write value of the IntermediateResult property.
	* @param intermediateResult the value
	*/
	@Override
	@Mandatory
	public void setIntermediateResult(Object intermediateResult) throws StatusException {
		UaVariable child = getIntermediateResultNode();
		// A missing property is reported with an unchecked exception, so the write is never
		// silently dropped; a StatusException from setValue propagates unchanged.
		if (child == null)
			throw new RuntimeException("Setting IntermediateResult failed, the Optional node does not exist");
		child.setValue(intermediateResult);
	}

}
