package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.adi.MassSpectrometerDeviceStreamType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Abstract Implementation of the Standard Type "MassSpectrometerDeviceStreamType"
 * <p>
 * See the class documentation of {@link MassSpectrometerDeviceStreamType} for more information.
 */
public abstract class MassSpectrometerDeviceStreamTypeNodeBase extends StreamTypeNode implements MassSpectrometerDeviceStreamType {

  /**
   * Constructs a new node.
   *
   * @param nodeManager the context of the node
   * @param nodeId the node id of the node
   * @param browseName the browse name of the node
   * @param displayName the display name of the node
   */
  protected MassSpectrometerDeviceStreamTypeNodeBase(
      NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName,
      LocalizedText displayName) {
    // Builds on StreamTypeNode, so a mass spectrometer stream inherits every member of the generic
    // stream type and declares none itself.
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * No setup of its own yet; dropping the super call would skip the after-create steps of
   * StreamTypeNode.
   */
  @Override
  public void afterCreate() {
    super.afterCreate();
  }

}
