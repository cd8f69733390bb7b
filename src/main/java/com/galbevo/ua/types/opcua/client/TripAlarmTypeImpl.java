/*
 * A concrete class with no added behaviour that binds the trip alarm hierarchy to the type
 * identifier given in its annotation.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=10751")
public class TripAlarmTypeImpl extends TripAlarmTypeImplBase 
{
	public TripAlarmTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName)
	{
		super(addressSpace, nodeId, browseName, displayName);		
	}	
}
