package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * &lt;b&gt;nsu=http://opcfoundation.org/UA/ADI/;i=1012&lt;/b&gt;
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1012")
public class ParticleSizeMonitorDeviceTypeNode extends ParticleSizeMonitorDeviceTypeNodeBase {
  /**
   * Protected constructor: only subclasses or classes in this package can instantiate the node.
   */
  protected ParticleSizeMonitorDeviceTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  @Override
  public void afterCreate() {
    super.afterCreate();
  }
}
