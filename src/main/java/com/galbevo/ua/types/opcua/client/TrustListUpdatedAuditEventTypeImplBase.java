/*
 * An abstract layer that adds no members. All behaviour comes from the update method audit event
 * implementation, and the constructor only forwards the node identity to it.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.TrustListUpdatedAuditEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class TrustListUpdatedAuditEventTypeImplBase extends AuditUpdateMethodEventTypeImpl implements TrustListUpdatedAuditEventType
{
	protected TrustListUpdatedAuditEventTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName)
	{
		super(addressSpace, nodeId, browseName, displayName);		
	}
	
}
