package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * Type 2310 in the standard namespace. It is an object type, whereas TransitionVariableType is the
 * variable that reports a transition.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2310")
public interface TransitionType extends BaseObjectType {

	/**
	 * TransitionNumber is an UnsignedInteger, like StateNumber in StateType and Number in
	 * TransitionVariableType. Values run from 0 to 4294967295.
	 */
	String TRANSITION_NUMBER = "TransitionNumber";

	/**
	 * 
	 * @return the TransitionNumberNode node.
	 */
	@Mandatory
	UaProperty getTransitionNumberNode();

	/**
	 * 
	 * @return the value of TransitionNumber
	 * @see #getTransitionNumberNode()
	 * @see #setTransitionNumber(UnsignedInteger)
	 */
	@Mandatory
	UnsignedInteger getTransitionNumber();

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
	 *            the transitionNumber to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getTransitionNumberNode()
	 * @see #getTransitionNumber()
	 */
	@Mandatory
	void setTransitionNumber(UnsignedInteger value) throws StatusException;

}
