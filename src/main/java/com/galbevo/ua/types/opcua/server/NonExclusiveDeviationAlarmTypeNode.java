/*
 * Concrete node class that the annotation binds to a NodeId in the OPC UA foundation namespace. It
 * only forwards its constructor, so all behaviour comes from
 * NonExclusiveDeviationAlarmTypeNodeBase and the limit alarm classes above it.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=10368")
public class NonExclusiveDeviationAlarmTypeNode extends NonExclusiveDeviationAlarmTypeNodeBase {

  protected NonExclusiveDeviationAlarmTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

}
