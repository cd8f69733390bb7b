/*
 * Stream interface extending StreamType that re-declares two inherited node accessors with its own
 * Optional and Mandatory marks.
 */
package com.galbevo.ua.types.adi;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.types.di.FunctionalGroupType;
import com.galbevo.ua.types.opcua.BaseObjectType;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1032")
public interface ParticleSizeMonitorDeviceStreamType extends StreamType {

	/**
	 * Name strings pairing with the two overridden node accessors below.
	 */
	public static final String PARAMETER_SET = "ParameterSet";

	public static final String ACQUISITION_DATA = "AcquisitionData";

	@Override
	@Optional
	public BaseObjectType getParameterSetNode();

	@Override
	@Mandatory
	public FunctionalGroupType getAcquisitionDataNode();

}
