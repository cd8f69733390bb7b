package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.FiniteTransitionVariableType;
import com.galbevo.ua.types.opcua.ProgramTransitionAuditEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Audit event for a program transition. Its only added child is the mandatory Transition variable.
 */
public abstract class ProgramTransitionAuditEventTypeImplBase extends AuditUpdateStateEventTypeImpl implements ProgramTransitionAuditEventType {
	protected ProgramTransitionAuditEventTypeImplBase(AddressSpace addressSpace, 
		NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	/**
	* Get instance of the Transition node or null if it does not exist. To read the
	* value of the node, use {@link #getTransition()} or {@link #getTransition()}
	* .getValue().
	* @return the node or null
	*/
	@Override
	@Mandatory
	public FiniteTransitionVariableType getTransitionNode() {
		// If the component found is not a FiniteTransitionVariableType, the cast throws
		// ClassCastException.
		return (FiniteTransitionVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "Transition"));
	}

	/**
	* Read value of the Transition node.
	* @return the value
	*/
	@Override
	@Mandatory
	public LocalizedText getTransition() {
		// Transition is mandatory, so a missing node throws here instead of returning null. The
		// setter below throws in the same case.
		UaVariable child = getTransitionNode();
		if (child == null)
			throw new RuntimeException("Mandatory node Transition does not exist");
		return (LocalizedText) child.getValue().getValue().getValue();
	}

	/**
	* Write value of the Transition node.
	* @param transition the value
	*/
	@Override
	@Mandatory
	public void setTransition(LocalizedText transition) throws StatusException {
		UaVariable child = getTransitionNode();
		if (child == null)
			throw new RuntimeException("Setting Transition failed, the Optional node does not exist");
		child.setValue(transition);
	}

}
