/*
 * Provides getters for a stream node's children, each building a qualified name and casting the
 * getComponent result to the declared return type. Five getters repeat the lookups that
 * StreamTypeImplBase already makes, and FactorySettings is added. Status, ChemometricModelSettings
 * and Context are inherited unchanged from StreamTypeImplBase. No fields are held, so each call
 * runs the lookup again.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.types.adi.SpectrometerDeviceStreamType;
import com.galbevo.ua.types.di.FunctionalGroupType;
import com.galbevo.ua.types.opcua.BaseObjectType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class SpectrometerDeviceStreamTypeImplBase extends StreamTypeImpl implements SpectrometerDeviceStreamType {

	protected SpectrometerDeviceStreamTypeImplBase(AddressSpace addressSpace,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	/**
	 * See {@link SpectrometerDeviceStreamType#getParameterSetNode()} for
	 * documentation.
	 */
	@Override
	@Optional
	public BaseObjectType getParameterSetNode() {
		// ParameterSet is looked up in the DI namespace, not ADI. Using the other URI would build
		// a different qualified name.
		return (BaseObjectType) getComponent(getQualifiedName("http://opcfoundation.org/UA/DI/", "ParameterSet"));
	}

	/**
	 * See {@link SpectrometerDeviceStreamType#getConfigurationNode()} for
	 * documentation.
	 */
	@Override
	@Mandatory
	public FunctionalGroupType getConfigurationNode() {
		// Same lookup and cast as the inherited getter. A child of another class throws
		// ClassCastException at this cast, while a null result passes through the cast unchanged.
		return (FunctionalGroupType) getComponent(getQualifiedName("http://opcfoundation.org/UA/ADI/", "Configuration"));
	}

	/**
	 * See {@link SpectrometerDeviceStreamType#getAcquisitionSettingsNode()} for
	 * documentation.
	 */
	@Override
	@Mandatory
	public FunctionalGroupType getAcquisitionSettingsNode() {
		return (FunctionalGroupType) getComponent(getQualifiedName("http://opcfoundation.org/UA/ADI/", "AcquisitionSettings"));
	}

	/**
	 * See {@link SpectrometerDeviceStreamType#getAcquisitionStatusNode()} for
	 * documentation.
	 */
	@Override
	@Mandatory
	public FunctionalGroupType getAcquisitionStatusNode() {
		return (FunctionalGroupType) getComponent(getQualifiedName("http://opcfoundation.org/UA/ADI/", "AcquisitionStatus"));
	}

	/**
	 * See {@link SpectrometerDeviceStreamType#getAcquisitionDataNode()} for
	 * documentation.
	 */
	@Override
	@Mandatory
	public FunctionalGroupType getAcquisitionDataNode() {
		return (FunctionalGroupType) getComponent(getQualifiedName("http://opcfoundation.org/UA/ADI/", "AcquisitionData"));
	}

	/**
	 * See {@link SpectrometerDeviceStreamType#getFactorySettingsNode()} for
	 * documentation.
	 */
	@Override
	@Mandatory
	public BaseObjectType getFactorySettingsNode() {
		// FactorySettings is cast here only to BaseObjectType. SpectrometerDeviceTypeImplBase
		// casts the same browse name to FunctionalGroupType instead.
		return (BaseObjectType) getComponent(getQualifiedName("http://opcfoundation.org/UA/ADI/", "FactorySettings"));
	}

}
