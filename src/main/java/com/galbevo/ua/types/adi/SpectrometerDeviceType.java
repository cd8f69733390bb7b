package com.galbevo.ua.types.adi;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.types.di.FunctionalGroupType;
import com.galbevo.ua.types.opcua.BaseObjectType;

/**
 * Ties this interface to its ADI type definition id. It narrows two inherited getters:
 * ParameterSet is optional, FactorySettings mandatory.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1011")
public interface SpectrometerDeviceType extends AnalyserDeviceType {

	/**
	 * Browse names of the two components whose getters are re-declared below.
	 */
	public static final String PARAMETER_SET = "ParameterSet";
	public static final String FACTORY_SETTINGS = "FactorySettings";

	/**
	 * Get the optional ParameterSet node.
	 * 
	 * @return the node, or null if it does not exist
	 */
	@Override
	@Optional
	BaseObjectType getParameterSetNode();

	/**
	 * Get the mandatory FactorySettings node.
	 * 
	 * @return the node
	 */
	@Override
	@Mandatory
	FunctionalGroupType getFactorySettingsNode();

}
