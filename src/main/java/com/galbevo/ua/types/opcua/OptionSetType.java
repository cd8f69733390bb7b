/*
 * Declares a data variable that represents a bit mask. A mandatory LocalizedText array,
 * OptionSetValues, names the options, and an optional Boolean array, BitMask, is exposed next to
 * it. Each has a property node getter, a value getter and a setter that can throw StatusException.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.LocalizedText;

/**
 * DataVariable used to represent a bit mask.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11487")
public interface OptionSetType extends BaseDataVariableType {
	String OPTION_SET_VALUES = "OptionSetValues";
	String BIT_MASK = "BitMask";
	@Mandatory
	UaProperty getOptionSetValuesNode();
	@Mandatory
	LocalizedText[] getOptionSetValues();
	@Mandatory
	void setOptionSetValues(LocalizedText[] value) throws StatusException;
	@Optional
	UaProperty getBitMaskNode();
	@Optional
	Boolean[] getBitMask();
	@Optional
	void setBitMask(Boolean[] value) throws StatusException;
}
