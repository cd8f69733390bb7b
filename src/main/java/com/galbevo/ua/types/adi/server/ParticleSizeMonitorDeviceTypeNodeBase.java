/*
 * Abstract layer that joins the ParticleSizeMonitorDeviceType interface with
 * AnalyserDeviceTypeNode. It declares no component getters of its own, so the components it
 * reaches come from AnalyserDeviceTypeNode.
 */
package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.adi.ParticleSizeMonitorDeviceType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * &lt;b&gt;nsu=http://opcfoundation.org/UA/ADI/;i=1012&lt;/b&gt;
 *
 * @see com.galbevo.ua.types.adi.ParticleSizeMonitorDeviceType
 */
public abstract class ParticleSizeMonitorDeviceTypeNodeBase extends AnalyserDeviceTypeNode implements ParticleSizeMonitorDeviceType {
  protected ParticleSizeMonitorDeviceTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  @Override
  public void afterCreate() {
    // Nothing follows the inherited setup, because this layer has no child components of its own
    // to initialise.
    super.afterCreate();
  }
}
