/*
 * Abstract layer that puts the NMRDeviceType interface onto the AnalyserDeviceTypeNode hierarchy.
 * It declares no component getters of its own, so the components it reaches come from
 * AnalyserDeviceTypeNode.
 */
package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.adi.NMRDeviceType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * &lt;b&gt;nsu=http://opcfoundation.org/UA/ADI/;i=1016&lt;/b&gt;
 *
 * @see com.galbevo.ua.types.adi.NMRDeviceType
 */
public abstract class NMRDeviceTypeNodeBase extends AnalyserDeviceTypeNode implements NMRDeviceType {
  protected NMRDeviceTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  @Override
  public void afterCreate() {
    // Adds no post-creation work here, so a subclass's super.afterCreate goes straight on to the
    // analyser-device setup in AnalyserDeviceTypeNode.
    super.afterCreate();
  }
}
