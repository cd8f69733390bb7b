/*
 * Concrete node class for the process condition class type, bound by its TypeDefinitionId
 * annotation to a type in the standard OPC UA namespace; it adds nothing to its base and only
 * forwards construction.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11164")
public class ProcessConditionClassTypeNode extends ProcessConditionClassTypeNodeBase {

  protected ProcessConditionClassTypeNode(NodeManagerUaNode nodeManager,
      NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }
}
