package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.CertificateUpdatedAuditEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
* A base event type for events related to the update of a Certificate used in a Server.
*
 */
public abstract class CertificateUpdatedAuditEventTypeImplBase extends AuditUpdateMethodEventTypeImpl implements CertificateUpdatedAuditEventType {
	/**
	 * This class adds no accessors of its own; every event field is inherited from
	 * AuditUpdateMethodEventTypeImpl, so the constructor only forwards its arguments.
	 */
	protected CertificateUpdatedAuditEventTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
}
