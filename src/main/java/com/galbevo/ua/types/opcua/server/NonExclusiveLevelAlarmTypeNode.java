/*
 * Concrete node class that the annotation ties to a NodeId in the OPC UA foundation namespace. It
 * adds only a constructor, so level alarm behaviour is exactly that of
 * NonExclusiveLevelAlarmTypeNodeBase.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=10060")
public class NonExclusiveLevelAlarmTypeNode extends NonExclusiveLevelAlarmTypeNodeBase {

  protected NonExclusiveLevelAlarmTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

}
