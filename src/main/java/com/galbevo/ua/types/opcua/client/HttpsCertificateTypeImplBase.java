/*
 * Abstract layer between the certificate type and its HTTPS variant. Its only member is a
 * constructor that forwards the address space and node identity, so all behaviour comes from
 * CertificateTypeImpl.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.HttpsCertificateType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class HttpsCertificateTypeImplBase extends CertificateTypeImpl implements HttpsCertificateType {
	
	protected HttpsCertificateTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
		QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
}
