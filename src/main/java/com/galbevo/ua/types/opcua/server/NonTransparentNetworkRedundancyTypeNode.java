/*
 * Concrete network redundancy node that the annotation ties to a NodeId in the OPC UA foundation
 * namespace. Its constructor only delegates, so all behaviour comes from
 * NonTransparentNetworkRedundancyTypeNodeBase and the redundancy classes it extends.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11945")
public class NonTransparentNetworkRedundancyTypeNode extends NonTransparentNetworkRedundancyTypeNodeBase {

  protected NonTransparentNetworkRedundancyTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

}
