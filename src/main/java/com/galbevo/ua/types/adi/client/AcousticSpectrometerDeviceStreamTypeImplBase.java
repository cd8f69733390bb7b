/*
 * Abstract layer that ties StreamTypeImpl to the AcousticSpectrometerDeviceStreamType interface;
 * it declares no members, so every stream node getter it has comes from StreamTypeImpl.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.adi.AcousticSpectrometerDeviceStreamType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class AcousticSpectrometerDeviceStreamTypeImplBase extends
		StreamTypeImpl implements AcousticSpectrometerDeviceStreamType {

	/**
	 * Reached only through subclasses, since the class is abstract.
	 */
	protected AcousticSpectrometerDeviceStreamTypeImplBase(
			AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

}
