/*
 * Concrete class for the system status change event node; construction is forwarded unchanged to
 * SystemStatusChangeEventTypeNodeBase, where the SystemState accessors live.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Associates the class with its type definition by namespace URI and numeric id.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11446")
public class SystemStatusChangeEventTypeNode extends SystemStatusChangeEventTypeNodeBase {

    protected SystemStatusChangeEventTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(nodeManager, nodeId, browseName, displayName);
    }
}
