package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.adi.MassSpectrometerDeviceType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Abstract Implementation of the Standard Type "MassSpectrometerDeviceType"
 * <p>
 * See the class documentation of {@link MassSpectrometerDeviceType} for more information.
 */
public abstract class MassSpectrometerDeviceTypeNodeBase extends AnalyserDeviceTypeNode implements MassSpectrometerDeviceType {

  /**
   * Constructs a new node.
   *
   * @param nodeManager the context of the node
   * @param nodeId the node id of the node
   * @param browseName the browse name of the node
   * @param displayName the display name of the node
   */
  protected MassSpectrometerDeviceTypeNodeBase(NodeManagerUaNode nodeManager,
      NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    // Passes the identity on to AnalyserDeviceTypeNode, so a mass spectrometer device gets every
    // member of the analyser device type.
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * Adds no setup yet; the super call must stay so the analyser device's after-create steps still
   * run.
   */
  @Override
  public void afterCreate() {
    super.afterCreate();
  }

}
