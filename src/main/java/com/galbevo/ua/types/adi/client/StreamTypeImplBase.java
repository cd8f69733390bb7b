/*
 * Provides getters for the children of a stream node. Each getter builds a qualified name from a
 * namespace URI and a browse name, asks getComponent for that child and casts the result to its
 * return type. Seven of the eight getters use the ADI namespace, and ParameterSet uses DI. Nothing
 * is cached, so each call repeats the lookup. SpectrometerDeviceStreamTypeImplBase overrides
 * several of these getters with identical lookups.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.types.adi.StreamType;
import com.galbevo.ua.types.di.FunctionalGroupType;
import com.galbevo.ua.types.di.client.TopologyElementTypeImpl;
import com.galbevo.ua.types.opcua.BaseObjectType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class StreamTypeImplBase extends TopologyElementTypeImpl implements StreamType {

	protected StreamTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		// Forwards all four arguments unchanged; the class declares no fields of its own.
		super(addressSpace, nodeId, browseName, displayName);
	}

	/**
	 * See {@link StreamType#getParameterSetNode()} for documentation.
	 */
	@Override
	@Optional
	public BaseObjectType getParameterSetNode() {
		// This is the only getter here marked @Optional. If getComponent yields null, the cast
		// passes null through rather than throwing.
		return (BaseObjectType) getComponent(getQualifiedName("http://opcfoundation.org/UA/DI/", "ParameterSet"));
	}

	/**
	 * See {@link StreamType#getConfigurationNode()} for documentation.
	 */
	@Override
	@Mandatory
	public FunctionalGroupType getConfigurationNode() {
		// If a child named Configuration exists but is not a FunctionalGroupType, this cast throws
		// ClassCastException. The same holds for each FunctionalGroupType getter below.
		return (FunctionalGroupType) getComponent(getQualifiedName("http://opcfoundation.org/UA/ADI/", "Configuration"));
	}

	/**
	 * See {@link StreamType#getStatusNode()} for documentation.
	 */
	@Override
	@Mandatory
	public FunctionalGroupType getStatusNode() {
		return (FunctionalGroupType) getComponent(getQualifiedName("http://opcfoundation.org/UA/ADI/", "Status"));
	}

	/**
	 * See {@link StreamType#getAcquisitionSettingsNode()} for documentation.
	 */
	@Override
	@Mandatory
	public FunctionalGroupType getAcquisitionSettingsNode() {
		return (FunctionalGroupType) getComponent(getQualifiedName("http://opcfoundation.org/UA/ADI/", "AcquisitionSettings"));
	}

	/**
	 * See {@link StreamType#getAcquisitionStatusNode()} for documentation.
	 */
	@Override
	@Mandatory
	public FunctionalGroupType getAcquisitionStatusNode() {
		return (FunctionalGroupType) getComponent(getQualifiedName("http://opcfoundation.org/UA/ADI/", "AcquisitionStatus"));
	}

	/**
	 * See {@link StreamType#getAcquisitionDataNode()} for documentation.
	 */
	@Override
	@Mandatory
	public FunctionalGroupType getAcquisitionDataNode() {
		return (FunctionalGroupType) getComponent(getQualifiedName("http://opcfoundation.org/UA/ADI/", "AcquisitionData"));
	}

	/**
	 * See {@link StreamType#getChemometricModelSettingsNode()} for documentation.
	 */
	@Override
	@Mandatory
	public FunctionalGroupType getChemometricModelSettingsNode() {
		// The browse name string goes verbatim, with its spelling and case, into the qualified
		// name handed to getComponent.
		return (FunctionalGroupType) getComponent(getQualifiedName("http://opcfoundation.org/UA/ADI/", "ChemometricModelSettings"));
	}

	/**
	 * See {@link StreamType#getContextNode()} for documentation.
	 */
	@Override
	@Mandatory
	public FunctionalGroupType getContextNode() {
		// Follows the same pattern as the other ADI getters: the ADI namespace URI, a fixed browse
		// name and a cast to FunctionalGroupType.
		return (FunctionalGroupType) getComponent(getQualifiedName("http://opcfoundation.org/UA/ADI/", "Context"));
	}

}
