/*
 * Abstract layer between CertificateTypeNode and the concrete HttpsCertificateTypeNode that adds
 * the HttpsCertificateType interface. It defines no properties or components of its own, so its
 * afterCreate only defers to the parent.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.HttpsCertificateType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Class representing Nodes with type HttpsCertificateType.
 */
public abstract class HttpsCertificateTypeNodeBase extends CertificateTypeNode implements HttpsCertificateType {

    protected HttpsCertificateTypeNodeBase(
        final NodeManagerUaNode nodeManager,
        final NodeId nodeId,
        final QualifiedName browseName,
        final LocalizedText displayName) {
        super(nodeManager, nodeId, browseName, displayName);
    }

    /**
     * Any override added in a subclass must still call super.afterCreate so the parent's
     * post-creation steps run.
     */
    @Override
    public void afterCreate() {
        super.afterCreate();
    }
}
