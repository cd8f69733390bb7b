/*
 * Abstract client proxy base that joins BaseObjectTypeImpl to the CertificateGroupType interface.
 * It declares nothing beyond a constructor, so the concrete CertificateGroupTypeImpl gets all its
 * behaviour from BaseObjectTypeImpl.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.CertificateGroupType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * <p>
 * Base class of the proxy to a type defined by the information model.
 * </p>
 *
 * @see CertificateGroupTypeImpl
 */
public abstract class CertificateGroupTypeImplBase extends BaseObjectTypeImpl implements CertificateGroupType {

	/**
	 * This type declares no child accessors, so all behaviour comes from BaseObjectTypeImpl.
	 */
	protected CertificateGroupTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		// Passes the four values on in the same order; this class keeps no fields.
		super(addressSpace, nodeId, browseName, displayName);
	}
}
