package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Standard Type "EngineeringValueType"
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=9380")
public class EngineeringValueTypeNode extends EngineeringValueTypeNodeBase {

  /**
   * Constructs a new node.
   *
   * @param nodeManager the context of the node
   * @param nodeId the node id of the node
   * @param browseName the browse name of the node
   * @param displayName the display name of the node
   */
  protected EngineeringValueTypeNode(NodeManagerUaNode nodeManager,
      NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    // Only forwards the identity; an engineering value adds no fields beyond what the base class
    // declares.
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * Hook for custom setup; call super.afterCreate() first so the inherited variable setup is
   * finished before any added step.
   */
  @Override
  public void afterCreate() {
    super.afterCreate();
  }

}
