/*
 * Concrete client-side class for device failure events that only forwards its constructor; the
 * TypeDefinitionId annotation binds it to a type definition given as a namespace URI and a numeric
 * identifier.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Client-side implementation for DeviceFailureEventType.
 * 
 * @see com.galbevo.ua.types.opcua.DeviceFailureEventType
 *      DeviceFailureEventType in the specification.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2131")
public class DeviceFailureEventTypeImpl
	extends
		com.galbevo.ua.types.opcua.client.DeviceFailureEventTypeImplBase {
	public DeviceFailureEventTypeImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
}
