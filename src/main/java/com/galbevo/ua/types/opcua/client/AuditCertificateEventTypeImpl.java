/*
 * Concrete class for the certificate audit event type. Its constructor forwards all arguments
 * unchanged, and the annotation records the type definition id this class is bound to.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2080")
public class AuditCertificateEventTypeImpl extends
		AuditCertificateEventTypeImplBase {
	public AuditCertificateEventTypeImpl(AddressSpace addressSpace,
			NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

}
