/*
 * A concrete class with no added behaviour that binds the trust list update audit event accessors
 * to the type identifier given in its annotation.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12561")
public class TrustListUpdatedAuditEventTypeImpl extends TrustListUpdatedAuditEventTypeImplBase 
{
	public TrustListUpdatedAuditEventTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName)
	{
		super(addressSpace, nodeId, browseName, displayName);		
	}	
}
