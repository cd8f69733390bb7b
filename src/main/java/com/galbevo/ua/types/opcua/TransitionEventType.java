package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;

import org.opcfoundation.ua.builtintypes.LocalizedText;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2311")
public interface TransitionEventType extends BaseEventType {

	/**
	 * The Transition node is a TransitionVariableType, but its value is set as LocalizedText.
	 * Properties of that node, such as Id, are kept apart from this text.
	 */
	String TRANSITION = "Transition";

	/**
	 * FromState and ToState are StateVariableType nodes, the same node type StateMachineType uses
	 * for CurrentState. The old and new states therefore read the same way as the current one.
	 */
	String FROM_STATE = "FromState";

	/**
	 * ToState is set with the same LocalizedText type as FromState.
	 */
	String TO_STATE = "ToState";

	/**
	 * 
	 * @return the TransitionNode node.
	 */
	@Mandatory
	TransitionVariableType getTransitionNode();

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
	 *            the transition to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getTransitionNode()
	 * @see #getTransition()
	 */
	@Mandatory
	void setTransition(LocalizedText value) throws StatusException;

	/**
	 * 
	 * @return the value of Transition
	 * @see #getTransitionNode()
	 * @see #setTransition(LocalizedText)
	 */
	@Mandatory
	LocalizedText getTransition();

	/**
	 * 
	 * @return the FromStateNode node.
	 */
	@Mandatory
	StateVariableType getFromStateNode();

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
	 *            the fromState to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getFromStateNode()
	 * @see #getFromState()
	 */
	@Mandatory
	void setFromState(LocalizedText value) throws StatusException;

	/**
	 * 
	 * @return the value of FromState
	 * @see #getFromStateNode()
	 * @see #setFromState(LocalizedText)
	 */
	@Mandatory
	LocalizedText getFromState();

	/**
	 * 
	 * @return the ToStateNode node.
	 */
	@Mandatory
	StateVariableType getToStateNode();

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
	 *            the toState to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getToStateNode()
	 * @see #getToState()
	 */
	@Mandatory
	void setToState(LocalizedText value) throws StatusException;

	/**
	 * 
	 * @return the value of ToState
	 * @see #getToStateNode()
	 * @see #setToState(LocalizedText)
	 */
	@Mandatory
	LocalizedText getToState();

}
