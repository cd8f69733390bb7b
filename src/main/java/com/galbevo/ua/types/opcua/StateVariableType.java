package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * Type 2755 in the standard namespace. StateMachineType exposes CurrentState through a node of
 * this type and reads its value as LocalizedText. The properties below say which state that text
 * names.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2755")
public interface StateVariableType extends BaseDataVariableType {

	String ID = "Id";

	String NAME = "Name";

	/**
	 * Number is an UnsignedInteger, the same type as StateNumber in StateType.
	 */
	String NUMBER = "Number";

	/**
	 * This is a LocalizedText, the same type as the value StateMachineType.getCurrentState()
	 * returns for this node.
	 */
	String EFFECTIVE_DISPLAY_NAME = "EffectiveDisplayName";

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
	 * @return the EffectiveDisplayNameNode node.
	 */
	@Optional
	UaProperty getEffectiveDisplayNameNode();

	/**
	 * 
	 * @return the value of EffectiveDisplayName
	 * @see #getEffectiveDisplayNameNode()
	 * @see #setEffectiveDisplayName(LocalizedText)
	 */
	@Optional
	LocalizedText getEffectiveDisplayName();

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
	 *            the effectiveDisplayName to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getEffectiveDisplayNameNode()
	 * @see #getEffectiveDisplayName()
	 */
	@Optional
	void setEffectiveDisplayName(LocalizedText value) throws StatusException;

}
