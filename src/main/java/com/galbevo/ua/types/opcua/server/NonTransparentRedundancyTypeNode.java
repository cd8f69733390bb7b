/*
 * Concrete redundancy node that the annotation binds to a NodeId in the OPC UA foundation
 * namespace. It only forwards construction to NonTransparentRedundancyTypeNodeBase, and the
 * network variant extends this class.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2039")
public class NonTransparentRedundancyTypeNode extends NonTransparentRedundancyTypeNodeBase {

  protected NonTransparentRedundancyTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

}
