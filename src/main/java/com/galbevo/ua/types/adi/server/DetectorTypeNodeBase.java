package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.adi.DetectorType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Abstract Implementation of the Standard Type "DetectorType"
 * <p>
 * See the class documentation of {@link DetectorType} for more information.
 */
public abstract class DetectorTypeNodeBase extends AccessoryTypeNode implements DetectorType {

  /**
   * Constructs a new node.
   *
   * @param nodeManager the context of the node
   * @param nodeId the node id of the node
   * @param browseName the browse name of the node
   * @param displayName the display name of the node
   */
  protected DetectorTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    // Detector nodes build on AccessoryTypeNode, so each detector is handled as an accessory with
    // the same inherited members.
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * Nothing detector-specific runs yet; the super call must stay, or the accessory setup after
   * creation would be skipped.
   */
  @Override
  public void afterCreate() {
    super.afterCreate();
  }

}
