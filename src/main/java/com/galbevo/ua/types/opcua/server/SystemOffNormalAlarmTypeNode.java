/*
 * Concrete class for the system off-normal alarm node; its constructor forwards every argument to
 * SystemOffNormalAlarmTypeNodeBase, which supplies the behaviour.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Maps the class to its type definition by namespace URI and numeric id.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11753")
public class SystemOffNormalAlarmTypeNode extends SystemOffNormalAlarmTypeNodeBase {

    protected SystemOffNormalAlarmTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(nodeManager, nodeId, browseName, displayName);
    }
}
