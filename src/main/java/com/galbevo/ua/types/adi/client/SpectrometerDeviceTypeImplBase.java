/*
 * Adds two child getters to the behaviour inherited from AnalyserDeviceTypeImpl. Each getter
 * builds a qualified name from a namespace URI and a browse name, asks getComponent for that child
 * and casts the result. No state is kept between calls.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.types.adi.SpectrometerDeviceType;
import com.galbevo.ua.types.di.FunctionalGroupType;
import com.galbevo.ua.types.opcua.BaseObjectType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class SpectrometerDeviceTypeImplBase extends AnalyserDeviceTypeImpl implements SpectrometerDeviceType {

	protected SpectrometerDeviceTypeImplBase(AddressSpace addressSpace,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	/**
	 * See {@link SpectrometerDeviceType#getParameterSetNode()} for documentation.
	 */
	@Override
	@Optional
	public BaseObjectType getParameterSetNode() {
		// This lookup uses the DI namespace URI, while FactorySettings uses ADI. The URI becomes
		// part of the qualified name passed to getComponent.
		return (BaseObjectType) getComponent(getQualifiedName("http://opcfoundation.org/UA/DI/", "ParameterSet"));
	}

	/**
	 * See {@link SpectrometerDeviceType#getFactorySettingsNode()} for
	 * documentation.
	 */
	@Override
	@Mandatory
	public FunctionalGroupType getFactorySettingsNode() {
		// This cast is to FunctionalGroupType, unlike the BaseObjectType cast that
		// SpectrometerDeviceStreamTypeImplBase uses for the same browse name. A child of neither
		// type throws ClassCastException here.
		return (FunctionalGroupType) getComponent(getQualifiedName("http://opcfoundation.org/UA/ADI/", "FactorySettings"));
	}

}
