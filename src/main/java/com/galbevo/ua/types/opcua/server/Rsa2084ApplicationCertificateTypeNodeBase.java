package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.Rsa2084ApplicationCertificateType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Declares nothing of its own. Its certificate behaviour comes entirely from
 * ApplicationCertificateTypeNode.
 */
public abstract class Rsa2084ApplicationCertificateTypeNodeBase extends ApplicationCertificateTypeNode implements Rsa2084ApplicationCertificateType {

	protected Rsa2084ApplicationCertificateTypeNodeBase(
			NodeManagerUaNode nm,
			NodeId nodeId,
			QualifiedName browseName,
			LocalizedText displayName) {
		super(nm, nodeId, browseName, displayName);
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
