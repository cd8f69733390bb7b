package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Standard Type "ChromatographDeviceType"
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1013")
public class ChromatographDeviceTypeNode extends ChromatographDeviceTypeNodeBase {

  /**
   * Constructs a new node.
   *
   * @param nodeManager the context of the node
   * @param nodeId the node id of the node
   * @param browseName the browse name of the node
   * @param displayName the display name of the node
   */
  protected ChromatographDeviceTypeNode(NodeManagerUaNode nodeManager,
      NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    // Only hands the node's context, id and names to the base class; this class adds no state of
    // its own.
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * Place for custom setup after the node exists; keep super.afterCreate() first so the inherited
   * setup runs before anything added here.
   */
  @Override
  public void afterCreate() {
    super.afterCreate();
  }

}
