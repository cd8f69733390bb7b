/*
 * Concrete class tied by its annotation to an ADI type id. It adds no members, and its constructor
 * passes all four node arguments unchanged to SpectrometerDeviceStreamTypeImplBase.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Same expanded node id string form as the sibling classes, with the ADI namespace URI and a
 * numeric identifier.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1030")
public class SpectrometerDeviceStreamTypeImpl extends SpectrometerDeviceStreamTypeImplBase {

	public SpectrometerDeviceStreamTypeImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

}
