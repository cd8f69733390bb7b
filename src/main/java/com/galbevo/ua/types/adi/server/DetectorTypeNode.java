package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Standard Type "DetectorType"
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=9350")
public class DetectorTypeNode extends DetectorTypeNodeBase {

  /**
   * Constructs a new node.
   *
   * @param nodeManager the context of the node
   * @param nodeId the node id of the node
   * @param browseName the browse name of the node
   * @param displayName the display name of the node
   */
  protected DetectorTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    // Only forwards to the base class; the detector node keeps no fields, so all of its state
    // lives in inherited members.
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * Extend here for detector-specific setup, after the inherited afterCreate has run.
   */
  @Override
  public void afterCreate() {
    super.afterCreate();
  }

}
