package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Standard Type "MVAModelType"
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=2009")
public class MVAModelTypeNode extends MVAModelTypeNodeBase {

  /**
   * Constructs a new node.
   *
   * @param nodeManager the context of the node
   * @param nodeId the node id of the node
   * @param browseName the browse name of the node
   * @param displayName the display name of the node
   */
  protected MVAModelTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    // Only passes the identity through; the model node adds no fields of its own.
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * Extend here for model-specific setup, after the inherited afterCreate has run.
   */
  @Override
  public void afterCreate() {
    super.afterCreate();
  }

}
