/*
 * Concrete server node for the DI NetworkType, bound to its type definition by the annotation's
 * NodeId; it adds nothing of its own and passes construction and setup to NetworkTypeNodeBase.
 */
package com.galbevo.ua.types.di.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Server node of the <b>NetworkType</b> type.
 *
 * @see NetworkType
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/DI/;i=6247")
public class NetworkTypeNode extends NetworkTypeNodeBase {
  protected NetworkTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * Keep the super call so the base class still runs the Lock component's afterCreate;
   * type-specific setup belongs after it.
   */
  @Override
  public void afterCreate() {
    super.afterCreate();
  }
}
