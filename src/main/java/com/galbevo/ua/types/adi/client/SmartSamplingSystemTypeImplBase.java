/*
 * Abstract layer that puts AccessoryTypeImpl behind the SmartSamplingSystemType interface. Apart
 * from a forwarding constructor it declares nothing, so all its behaviour is inherited from
 * AccessoryTypeImpl.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.adi.SmartSamplingSystemType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class SmartSamplingSystemTypeImplBase extends AccessoryTypeImpl implements SmartSamplingSystemType {

	protected SmartSamplingSystemTypeImplBase(AddressSpace addressSpace,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

}
