/*
 * An abstract layer with no members of its own. It inherits all behaviour from the off-normal
 * alarm implementation and only forwards the constructor arguments.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.TripAlarmType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class TripAlarmTypeImplBase extends OffNormalAlarmTypeImpl implements TripAlarmType
{
	protected TripAlarmTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName)
	{
		super(addressSpace, nodeId, browseName, displayName);		
	}
	
}
