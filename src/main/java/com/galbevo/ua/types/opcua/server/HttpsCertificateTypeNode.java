/*
 * Concrete node class for HttpsCertificateType, tagged with its type definition id in the OPC UA
 * namespace. It adds no members and takes all behaviour from HttpsCertificateTypeNodeBase.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Class representing Nodes with type HttpsCertificateType.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12558")
public class HttpsCertificateTypeNode extends HttpsCertificateTypeNodeBase {

    /**
     * Protected, so only subclasses and classes in this package can create instances; all four
     * arguments pass unchanged to the base.
     */
    protected HttpsCertificateTypeNode(
        final NodeManagerUaNode nodeManager,
        final NodeId nodeId,
        final QualifiedName browseName,
        final LocalizedText displayName) {
        super(nodeManager, nodeId, browseName, displayName);
    }
}
