package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Standard Type "GcOvenType"
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1020")
public class GcOvenTypeNode extends GcOvenTypeNodeBase {

  /**
   * Constructs a new node.
   *
   * @param nodeManager the context of the node
   * @param nodeId the node id of the node
   * @param browseName the browse name of the node
   * @param displayName the display name of the node
   */
  protected GcOvenTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    // Only passes the identity through; the oven node holds no state of its own.
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * Extend here for oven-specific setup, keeping the inherited afterCreate as the first step.
   */
  @Override
  public void afterCreate() {
    super.afterCreate();
  }

}
