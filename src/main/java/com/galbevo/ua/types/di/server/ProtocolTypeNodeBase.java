/*
 * Base server node for the DI ProtocolType; it declares no components and relies on
 * BaseObjectTypeNode for construction and post-creation setup, leaving subclasses to add
 * behaviour.
 */
package com.galbevo.ua.types.di.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.di.ProtocolType;
import com.galbevo.ua.types.opcua.server.BaseObjectTypeNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Base server node of the <b>ProtocolType</b> type.
 *
 * @see ProtocolType
 */
public abstract class ProtocolTypeNodeBase extends BaseObjectTypeNode implements ProtocolType {
  protected ProtocolTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName,
                                 LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * Only delegates upward; subclasses overriding this should call super so the inherited setup
   * still runs.
   */
  @Override
  public void afterCreate() {
    super.afterCreate();
  }
}
