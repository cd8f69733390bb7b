package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * Type 2307 in the standard namespace. This is an object type, unlike StateVariableType, which is
 * a variable.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2307")
public interface StateType extends BaseObjectType {

	/**
	 * The only child of this type. It is held as an UnsignedInteger, so values run from 0 to
	 * 4294967295 and can never be negative.
	 */
	String STATE_NUMBER = "StateNumber";

	/**
	 * 
	 * @return the StateNumberNode node.
	 */
	@Mandatory
	UaProperty getStateNumberNode();

	/**
	 * 
	 * @return the value of StateNumber
	 * @see #getStateNumberNode()
	 * @see #setStateNumber(UnsignedInteger)
	 */
	@Mandatory
	UnsignedInteger getStateNumber();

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
	 *            the stateNumber to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getStateNumberNode()
	 * @see #getStateNumber()
	 */
	@Mandatory
	void setStateNumber(UnsignedInteger value) throws StatusException;

}
