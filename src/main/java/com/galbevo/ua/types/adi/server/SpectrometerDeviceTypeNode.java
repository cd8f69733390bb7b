package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * &lt;b&gt;nsu=http://opcfoundation.org/UA/ADI/;i=1011&lt;/b&gt;
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1011")
public class SpectrometerDeviceTypeNode extends SpectrometerDeviceTypeNodeBase {
  /**
   * Protected, so only subclasses or code in this package can construct it.
   */
  protected SpectrometerDeviceTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  @Override
  public void afterCreate() {
    super.afterCreate();
  }
}
