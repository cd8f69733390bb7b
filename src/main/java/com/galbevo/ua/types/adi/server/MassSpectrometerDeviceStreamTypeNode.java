package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Standard Type "MassSpectrometerDeviceStreamType"
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1031")
public class MassSpectrometerDeviceStreamTypeNode extends MassSpectrometerDeviceStreamTypeNodeBase {

  /**
   * Constructs a new node.
   *
   * @param nodeManager the context of the node
   * @param nodeId the node id of the node
   * @param browseName the browse name of the node
   * @param displayName the display name of the node
   */
  protected MassSpectrometerDeviceStreamTypeNode(
      NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName,
      LocalizedText displayName) {
    // Only forwards the identity; this stream node keeps no fields of its own, all of its state is
    // inherited.
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * Hook for custom setup; keep super.afterCreate() as the first call so the stream setup
   * completes before anything added.
   */
  @Override
  public void afterCreate() {
    super.afterCreate();
  }

}
