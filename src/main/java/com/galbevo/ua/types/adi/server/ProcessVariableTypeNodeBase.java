/*
 * Abstract layer that gives a DataItemTypeNode the ProcessVariableType interface. Unlike the
 * object-type layers in this package, it sits on the data-item variable hierarchy. It declares no
 * component getters of its own, so any children it exposes come from DataItemTypeNode.
 */
package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.adi.ProcessVariableType;
import com.galbevo.ua.types.opcua.server.DataItemTypeNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * &lt;b&gt;nsu=http://opcfoundation.org/UA/ADI/;i=2008&lt;/b&gt;
 *
 * @see com.galbevo.ua.types.adi.ProcessVariableType
 */
public abstract class ProcessVariableTypeNodeBase extends DataItemTypeNode implements ProcessVariableType {
  protected ProcessVariableTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  @Override
  public void afterCreate() {
    // Only delegates, so the post-creation behaviour is exactly that of DataItemTypeNode.
    super.afterCreate();
  }
}
