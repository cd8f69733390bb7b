/*
 * Stream interface extending StreamType that re-declares five inherited node accessors, marking
 * ParameterSet Optional and the four FunctionalGroupType groups Mandatory, and adds its own
 * FactorySettings node.
 */
package com.galbevo.ua.types.adi;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.types.di.FunctionalGroupType;
import com.galbevo.ua.types.opcua.BaseObjectType;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1030")
public interface SpectrometerDeviceStreamType extends StreamType {

	/**
	 * Name strings for the six nodes; each matches its accessor stem.
	 */
	public static final String PARAMETER_SET = "ParameterSet";

	public static final String CONFIGURATION = "Configuration";

	public static final String ACQUISITION_SETTINGS = "AcquisitionSettings";

	public static final String ACQUISITION_STATUS = "AcquisitionStatus";

	public static final String ACQUISITION_DATA = "AcquisitionData";

	public static final String FACTORY_SETTINGS = "FactorySettings";

	@Override
	@Optional
	public BaseObjectType getParameterSetNode();

	@Override
	@Mandatory
	public FunctionalGroupType getConfigurationNode();

	@Override
	@Mandatory
	public FunctionalGroupType getAcquisitionSettingsNode();

	@Override
	@Mandatory
	public FunctionalGroupType getAcquisitionStatusNode();

	@Override
	@Mandatory
	public FunctionalGroupType getAcquisitionDataNode();

	@Mandatory
	public BaseObjectType getFactorySettingsNode();

}
