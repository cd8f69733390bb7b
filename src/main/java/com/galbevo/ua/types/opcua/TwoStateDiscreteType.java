package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.LocalizedText;

/**
 * This UA TypeDefinition is used to represent discrete values with two states.
 *
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2373")
public interface TwoStateDiscreteType extends DiscreteItemType {
	/**
	 * Browse names of the two mandatory LocalizedText properties that describe the false and true
	 * values. Although both are mandatory, the value getters may still return null when the node
	 * is absent.
	 */
	static final String FALSE_STATE = "FalseState";
	/**
	 * TwoStateVariableType uses the same name for an optional property. Here it is mandatory, so
	 * instances are expected to carry both texts.
	 */
	static final String TRUE_STATE = "TrueState";

	/**
	 * <b>FalseState</b>
	 * The text description of the FALSE state.
	 * 
	 * @return the component, or null if not found.
	 */
	@Mandatory
	UaProperty getFalseStateNode();

	/**
	 * Get the value of the Mandatory <b>FalseState</b> .
	 * A null return value may also indicate that the Mandatory node does not exist.
	 * <p>
	 * The text description of the FALSE state.
	 * 
	 * @return the value or null if not set.
	 */
	@Mandatory
	LocalizedText getFalseState();

	/**
	 * Set the value of the Mandatory <b>FalseState</b>.
	 * To remove a Mandatory Component (instance declaration), make 
	 * it non-Mandatory in the information model or ignore Mandatory Children from the type generator.
	 * <p>
	 * The text description of the FALSE state.
	 * 
	 * @param falseState
	 * @throws StatusException if the operation fails.
	 */
	@Mandatory
	void setFalseState(LocalizedText falseState) throws StatusException;

	/**
	 * <b>TrueState</b>
	 * The text description of the TRUE state.
	 * 
	 * @return the component, or null if not found.
	 */
	@Mandatory
	UaProperty getTrueStateNode();

	/**
	 * Get the value of the Mandatory <b>TrueState</b> .
	 * A null return value may also indicate that the Mandatory node does not exist.
	 * <p>
	 * The text description of the TRUE state.
	 * 
	 * @return the value or null if not set.
	 */
	@Mandatory
	LocalizedText getTrueState();

	/**
	 * Set the value of the Mandatory <b>TrueState</b>.
	 * To remove a Mandatory Component (instance declaration), make 
	 * it non-Mandatory in the information model or ignore Mandatory Children from the type generator.
	 * <p>
	 * The text description of the TRUE state.
	 * 
	 * @param trueState
	 * @throws StatusException if the operation fails.
	 */
	@Mandatory
	void setTrueState(LocalizedText trueState) throws StatusException;

}
