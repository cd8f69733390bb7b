/*
 * A concrete class with no added behaviour that ties the trust list accessors and method wrappers
 * to the type identifier in its annotation.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12522")
public class TrustListTypeImpl extends TrustListTypeImplBase 
{
	public TrustListTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName)
	{
		super(addressSpace, nodeId, browseName, displayName);		
	}	
}
