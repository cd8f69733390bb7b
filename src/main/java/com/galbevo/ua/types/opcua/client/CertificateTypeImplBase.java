/*
 * Abstract layer that joins the CertificateType interface to BaseObjectTypeImpl. It declares no
 * accessors, so a certificate node offers only what the object base provides.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.CertificateType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
* CertificateType defines the basic structure of certificates.
*
 */
public abstract class CertificateTypeImplBase extends BaseObjectTypeImpl implements CertificateType {
	/**
	 * Protected, so instances come only through subclasses such as CertificateTypeImpl.
	 */
	protected CertificateTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
}
