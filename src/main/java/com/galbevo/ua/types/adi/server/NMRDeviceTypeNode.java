package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * &lt;b&gt;nsu=http://opcfoundation.org/UA/ADI/;i=1016&lt;/b&gt;
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1016")
public class NMRDeviceTypeNode extends NMRDeviceTypeNodeBase {
  /**
   * Protected, so only subclasses or code in this package can create the node.
   */
  protected NMRDeviceTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  @Override
  public void afterCreate() {
    super.afterCreate();
  }
}
