/*
 * Concrete class tied by its annotation to an ADI type id. It has no members beyond a constructor
 * that forwards its four node arguments to SpectrometerDeviceTypeImplBase.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1011")
public class SpectrometerDeviceTypeImpl extends SpectrometerDeviceTypeImplBase {

	public SpectrometerDeviceTypeImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

}
