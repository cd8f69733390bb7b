package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.adi.ChromatographDeviceType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Abstract Implementation of the Standard Type "ChromatographDeviceType"
 * <p>
 * See the class documentation of {@link ChromatographDeviceType} for more information.
 */
public abstract class ChromatographDeviceTypeNodeBase extends AnalyserDeviceTypeNode implements ChromatographDeviceType {

  /**
   * Constructs a new node.
   *
   * @param nodeManager the context of the node
   * @param nodeId the node id of the node
   * @param browseName the browse name of the node
   * @param displayName the display name of the node
   */
  protected ChromatographDeviceTypeNodeBase(NodeManagerUaNode nodeManager,
      NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    // Passes the identity on to AnalyserDeviceTypeNode, so a chromatograph device gets every
    // member of the analyser device type.
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * Adds no setup yet; the call keeps the chain to AnalyserDeviceTypeNode intact, and removing it
   * would skip the inherited after-create steps.
   */
  @Override
  public void afterCreate() {
    super.afterCreate();
  }

}
