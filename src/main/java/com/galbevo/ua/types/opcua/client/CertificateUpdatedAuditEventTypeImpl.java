package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
* A base event type for events related to the update of a Certificate used in a Server.
*
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12620")
public class CertificateUpdatedAuditEventTypeImpl extends CertificateUpdatedAuditEventTypeImplBase {

	/**
	 * Every argument goes unchanged to CertificateUpdatedAuditEventTypeImplBase; no audit event
	 * fields are added at this level.
	 */
	public CertificateUpdatedAuditEventTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}}
