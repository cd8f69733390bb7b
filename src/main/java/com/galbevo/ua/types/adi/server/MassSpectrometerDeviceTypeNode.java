package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Standard Type "MassSpectrometerDeviceType"
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1014")
public class MassSpectrometerDeviceTypeNode extends MassSpectrometerDeviceTypeNodeBase {

  /**
   * Constructs a new node.
   *
   * @param nodeManager the context of the node
   * @param nodeId the node id of the node
   * @param browseName the browse name of the node
   * @param displayName the display name of the node
   */
  protected MassSpectrometerDeviceTypeNode(NodeManagerUaNode nodeManager,
      NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    // Only passes the identity to the base class; the device node holds no state of its own beyond
    // what it inherits.
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * Extend here for device-specific setup, keeping the inherited afterCreate as the first step so
   * its setup is done first.
   */
  @Override
  public void afterCreate() {
    super.afterCreate();
  }

}
