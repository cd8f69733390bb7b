/*
 * Concrete, instantiable class for the system event type node; all of its behaviour comes from
 * SystemEventTypeNodeBase, and the constructor only forwards its arguments.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Binds the class to its type definition by namespace URI and numeric id.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2130")
public class SystemEventTypeNode extends SystemEventTypeNodeBase {

    protected SystemEventTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(nodeManager, nodeId, browseName, displayName);
    }
}
