/*
 * Concrete client-side object class for the certificate type, mapped to a type node by its
 * TypeDefinitionId annotation. Neither it nor its base declares members beyond construction.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
* CertificateType defines the basic structure of certificates.
*
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12556")
public class CertificateTypeImpl extends CertificateTypeImplBase {

	/**
	 * Forwards the address space, node id, browse name and display name unchanged to
	 * CertificateTypeImplBase.
	 */
	public CertificateTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}}
