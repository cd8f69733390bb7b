/*
 * Abstract layer that pairs AccessoryTypeImpl with the SourceType interface. It declares only a
 * forwarding constructor, so its behaviour comes from AccessoryTypeImpl.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.adi.SourceType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class SourceTypeImplBase extends AccessoryTypeImpl implements SourceType {

	protected SourceTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

}
