/*
 * Abstract layer that gives RSA SHA-256 certificate nodes the RsaSha256ApplicationCertificateType
 * interface while keeping their construction and creation exactly those of
 * ApplicationCertificateTypeNode.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.RsaSha256ApplicationCertificateType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Declares nothing of its own. Its certificate behaviour comes entirely from
 * ApplicationCertificateTypeNode.
 */
public abstract class RsaSha256ApplicationCertificateTypeNodeBase extends ApplicationCertificateTypeNode implements RsaSha256ApplicationCertificateType {

	/**
	 * Reached only through a subclass, as the class is abstract.
	 */
	protected RsaSha256ApplicationCertificateTypeNodeBase(
			NodeManagerUaNode nodeManager,
			NodeId nodeId,
			QualifiedName browseName,
			LocalizedText displayName) {
		// All four arguments pass through unchanged and no state is kept here.
		super(nodeManager, nodeId, browseName, displayName);
	}

	/**
	 * Only hands on to the parent, so initialisation is the same as for
	 * ApplicationCertificateTypeNode.
	 */
	@Override
	public void afterCreate() {
		super.afterCreate();
	}

}
