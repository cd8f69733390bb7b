package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;

import org.opcfoundation.ua.builtintypes.LocalizedText;

/**
 * An auditing event generated when a program transition causes the current
 * state of a program to change.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=3806")
public interface ProgramTransitionAuditEventType extends
		AuditUpdateStateEventType {
	/**
	 * Names the program transition that changed the state, such as ReadyToRunning, given as
	 * localized text.
	 */
	String TRANSITION = "Transition";
	@Mandatory
	FiniteTransitionVariableType getTransitionNode();
	@Mandatory
	void setTransition(LocalizedText value) throws StatusException;
	@Mandatory
	LocalizedText getTransition();
}
