package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * Type 2762 in the standard namespace. StateMachineType's LastTransition and TransitionEventType's
 * Transition are nodes of this type, and both set its value as LocalizedText.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2762")
public interface TransitionVariableType extends BaseDataVariableType {

	String ID = "Id";

	/**
	 * Name is a QualifiedName, unlike the LocalizedText value of the variable itself. The strings
	 * "Id", "Name" and "Number" repeat those in StateVariableType but are declared separately
	 * here.
	 */
	String NAME = "Name";

	/**
	 * Number is an UnsignedInteger, matching TransitionNumber in TransitionType.
	 */
	String NUMBER = "Number";

	/**
	 * TransitionTime and EffectiveTransitionTime are both optional DateTime properties. Either one
	 * may be present without the other.
	 */
	String TRANSITION_TIME = "TransitionTime";

	/**
	 * Its setter stamps the Source and Server Timestamps with the current time. Those timestamps
	 * and the DateTime value stored here are therefore separate and can differ.
	 */
	String EFFECTIVE_TRANSITION_TIME = "EffectiveTransitionTime";

	/**
	 * 
	 * @return the IdNode node.
	 */
	@Mandatory
	UaProperty getIdNode();

	/**
	 * 
	 * @return the value of Id
	 * @see #getIdNode()
	 * @see #setId(Object)
	 */
	@Mandatory
	Object getId();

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
	 *            the id to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getIdNode()
	 * @see #getId()
	 */
	@Mandatory
	void setId(Object value) throws StatusException;

	/**
	 * 
	 * @return the NameNode node.
	 */
	@Optional
	UaProperty getNameNode();

	/**
	 * 
	 * @return the value of Name
	 * @see #getNameNode()
	 * @see #setName(QualifiedName)
	 */
	@Optional
	QualifiedName getName();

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
	 *            the name to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getNameNode()
	 * @see #getName()
	 */
	@Optional
	void setName(QualifiedName value) throws StatusException;

	/**
	 * 
	 * @return the NumberNode node.
	 */
	@Optional
	UaProperty getNumberNode();

	/**
	 * 
	 * @return the value of Number
	 * @see #getNumberNode()
	 * @see #setNumber(UnsignedInteger)
	 */
	@Optional
	UnsignedInteger getNumber();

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
	 *            the number to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getNumberNode()
	 * @see #getNumber()
	 */
	@Optional
	void setNumber(UnsignedInteger value) throws StatusException;

	/**
	 * 
	 * @return the TransitionTimeNode node.
	 */
	@Optional
	UaProperty getTransitionTimeNode();

	/**
	 * 
	 * @return the value of TransitionTime
	 * @see #getTransitionTimeNode()
	 * @see #setTransitionTime(DateTime)
	 */
	@Optional
	DateTime getTransitionTime();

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
	 *            the transitionTime to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getTransitionTimeNode()
	 * @see #getTransitionTime()
	 */
	@Optional
	void setTransitionTime(DateTime value) throws StatusException;

	/**
	 * 
	 * @return the EffectiveTransitionTimeNode node.
	 */
	@Optional
	UaProperty getEffectiveTransitionTimeNode();

	/**
	 * 
	 * @return the value of EffectiveTransitionTime
	 * @see #getEffectiveTransitionTimeNode()
	 * @see #setEffectiveTransitionTime(DateTime)
	 */
	@Optional
	DateTime getEffectiveTransitionTime();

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
	 *            the effectiveTransitionTime to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getEffectiveTransitionTimeNode()
	 * @see #getEffectiveTransitionTime()
	 */
	@Optional
	void setEffectiveTransitionTime(DateTime value) throws StatusException;

}
