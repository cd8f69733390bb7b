/*
 * Abstract layer that gives an AccessoryTypeNode the SourceType interface. It declares no
 * component getters, so any children come from AccessoryTypeNode.
 */
package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.adi.SourceType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * &lt;b&gt;nsu=http://opcfoundation.org/UA/ADI/;i=9368&lt;/b&gt;
 *
 * @see com.galbevo.ua.types.adi.SourceType
 */
public abstract class SourceTypeNodeBase extends AccessoryTypeNode implements SourceType {
  protected SourceTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName,
      LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  @Override
  public void afterCreate() {
    // Only delegates: this layer has no child components to pass to after-create hooks.
    super.afterCreate();
  }
}
