package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Standard Type "MVAOutputParameterType"
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=2010")
public class MVAOutputParameterTypeNode extends MVAOutputParameterTypeNodeBase {

  /**
   * Constructs a new node.
   *
   * @param nodeManager the context of the node
   * @param nodeId the node id of the node
   * @param browseName the browse name of the node
   * @param displayName the display name of the node
   */
  protected MVAOutputParameterTypeNode(NodeManagerUaNode nodeManager,
      NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    // Only forwards the identity; the parameter node adds no fields beyond the base class.
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * Hook for custom setup; call super.afterCreate() first so the inherited variable setup finishes
   * before any added step.
   */
  @Override
  public void afterCreate() {
    super.afterCreate();
  }

}
