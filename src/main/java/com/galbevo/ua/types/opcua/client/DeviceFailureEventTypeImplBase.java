/*
 * Abstract base for device failure events that adds no members of its own: it extends the system
 * event implementation, declares the DeviceFailureEventType interface and inherits all of its
 * behaviour from that superclass.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.DeviceFailureEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Client-side implementation for DeviceFailureEventType.
 * 
 * @see com.galbevo.ua.types.opcua.DeviceFailureEventType
 *      DeviceFailureEventType in the specification.
 */
public abstract class DeviceFailureEventTypeImplBase
	extends
		com.galbevo.ua.types.opcua.client.SystemEventTypeImpl
	implements
		DeviceFailureEventType {
	protected DeviceFailureEventTypeImplBase(AddressSpace addressSpace,
			NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		// The address space and node identity go unchanged up the superclass chain.
		super(addressSpace, nodeId, browseName, displayName);
	}
}
