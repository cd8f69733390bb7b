/*
 * Abstract base for the certificate invalid audit event type that adds no properties. It inherits
 * Certificate property access from the certificate event implementation, and its constructor only
 * forwards the node attributes upward.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.AuditCertificateInvalidEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class AuditCertificateInvalidEventTypeImplBase extends
		AuditCertificateEventTypeImpl implements AuditCertificateInvalidEventType {
	protected AuditCertificateInvalidEventTypeImplBase(AddressSpace addressSpace,
			NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

}
