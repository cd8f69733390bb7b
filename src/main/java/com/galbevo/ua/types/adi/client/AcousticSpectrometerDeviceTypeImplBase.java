/*
 * Abstract layer that ties AnalyserDeviceTypeImpl to the AcousticSpectrometerDeviceType interface;
 * it declares no members, so its behaviour is inherited from the analyser device implementation.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.adi.AcousticSpectrometerDeviceType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class AcousticSpectrometerDeviceTypeImplBase extends
		AnalyserDeviceTypeImpl implements AcousticSpectrometerDeviceType {

	/**
	 * Reached only through subclasses, since the class is abstract.
	 */
	protected AcousticSpectrometerDeviceTypeImplBase(AddressSpace addressSpace,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

}
