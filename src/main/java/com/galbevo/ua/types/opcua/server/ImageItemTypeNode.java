/*
 * Concrete node class for ImageItemType, tagged with its type definition id in the OPC UA
 * namespace. It adds nothing and inherits the X and Y axis property accessors from
 * ImageItemTypeNodeBase.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Class representing Nodes with type ImageItemType.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12047")
public class ImageItemTypeNode extends ImageItemTypeNodeBase {

    /**
     * Arguments pass unchanged up through ImageItemTypeNodeBase to ArrayItemTypeNode.
     */
    protected ImageItemTypeNode(
        final NodeManagerUaNode nodeManager,
        final NodeId nodeId,
        final QualifiedName browseName,
        final LocalizedText displayName) {
        super(nodeManager, nodeId, browseName, displayName);
    }
}
