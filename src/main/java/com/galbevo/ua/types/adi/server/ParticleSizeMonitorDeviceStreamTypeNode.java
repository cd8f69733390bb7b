package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * &lt;b&gt;nsu=http://opcfoundation.org/UA/ADI/;i=1032&lt;/b&gt;
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1032")
public class ParticleSizeMonitorDeviceStreamTypeNode extends ParticleSizeMonitorDeviceStreamTypeNodeBase {
  protected ParticleSizeMonitorDeviceStreamTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * Adds no work of its own; the hooks for child components run in the base classes.
   */
  @Override
  public void afterCreate() {
    super.afterCreate();
  }
}
