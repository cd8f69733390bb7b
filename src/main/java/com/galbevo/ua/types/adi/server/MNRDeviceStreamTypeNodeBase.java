package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.adi.MNRDeviceStreamType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Abstract Implementation of the Standard Type "MNRDeviceStreamType"
 * <p>
 * See the class documentation of {@link MNRDeviceStreamType} for more information.
 */
public abstract class MNRDeviceStreamTypeNodeBase extends StreamTypeNode implements MNRDeviceStreamType {

  /**
   * Constructs a new node.
   *
   * @param nodeManager the context of the node
   * @param nodeId the node id of the node
   * @param browseName the browse name of the node
   * @param displayName the display name of the node
   */
  protected MNRDeviceStreamTypeNodeBase(NodeManagerUaNode nodeManager,
      NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    // Builds on StreamTypeNode, so this stream type inherits every member of the generic stream
    // type and declares none of its own.
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * Adds no setup; keeping the super call preserves the after-create steps of StreamTypeNode.
   */
  @Override
  public void afterCreate() {
    super.afterCreate();
  }

}
