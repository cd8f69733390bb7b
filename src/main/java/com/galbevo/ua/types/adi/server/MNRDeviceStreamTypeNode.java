package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Standard Type "MNRDeviceStreamType"
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1035")
public class MNRDeviceStreamTypeNode extends MNRDeviceStreamTypeNodeBase {

  /**
   * Constructs a new node.
   *
   * @param nodeManager the context of the node
   * @param nodeId the node id of the node
   * @param browseName the browse name of the node
   * @param displayName the display name of the node
   */
  protected MNRDeviceStreamTypeNode(NodeManagerUaNode nodeManager,
      NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    // Only forwards the identity; this stream node keeps no fields of its own.
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * Hook for custom setup; super.afterCreate() must stay first so the stream setup is done before
   * any added step.
   */
  @Override
  public void afterCreate() {
    super.afterCreate();
  }

}
