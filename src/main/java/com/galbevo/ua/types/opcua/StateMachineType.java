package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;

import org.opcfoundation.ua.builtintypes.LocalizedText;

/**
 * Type 2299 in the standard namespace.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2299")
public interface StateMachineType extends BaseObjectType {

	String CURRENT_STATE = "CurrentState";

	String LAST_TRANSITION = "LastTransition";

	/**
	 * 
	 * @return the CurrentStateNode node.
	 */
	@Mandatory
	StateVariableType getCurrentStateNode();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * @param value
	 *            the currentState to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getCurrentStateNode()
	 * @see #getCurrentState()
	 */
	@Mandatory
	void setCurrentState(LocalizedText value) throws StatusException;

	/**
	 * 
	 * @return the value of CurrentState
	 * @see #getCurrentStateNode()
	 * @see #setCurrentState(LocalizedText)
	 */
	@Mandatory
	LocalizedText getCurrentState();

	/**
	 * 
	 * @return the LastTransitionNode node.
	 */
	@Optional
	TransitionVariableType getLastTransitionNode();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * @param value
	 *            the lastTransition to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getLastTransitionNode()
	 * @see #getLastTransition()
	 */
	@Optional
	void setLastTransition(LocalizedText value) throws StatusException;

	/**
	 * 
	 * @return the value of LastTransition
	 * @see #getLastTransitionNode()
	 * @see #setLastTransition(LocalizedText)
	 */
	@Optional
	LocalizedText getLastTransition();

}
