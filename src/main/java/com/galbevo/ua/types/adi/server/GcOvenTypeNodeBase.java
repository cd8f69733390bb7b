package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.adi.GcOvenType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Abstract Implementation of the Standard Type "GcOvenType"
 * <p>
 * See the class documentation of {@link GcOvenType} for more information.
 */
public abstract class GcOvenTypeNodeBase extends AccessoryTypeNode implements GcOvenType {

  /**
   * Constructs a new node.
   *
   * @param nodeManager the context of the node
   * @param nodeId the node id of the node
   * @param browseName the browse name of the node
   * @param displayName the display name of the node
   */
  protected GcOvenTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    // GcOvenType is built on AccessoryTypeNode, so an oven is treated as an accessory and inherits
    // that type's members.
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * Nothing oven-specific yet; the super call keeps the accessory setup after creation intact.
   */
  @Override
  public void afterCreate() {
    super.afterCreate();
  }

}
