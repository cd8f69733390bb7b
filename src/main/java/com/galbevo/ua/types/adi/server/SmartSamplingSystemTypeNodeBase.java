/*
 * Abstract layer that attaches the SmartSamplingSystemType interface to the AccessoryTypeNode
 * hierarchy. It declares no component getters of its own, so any children come from
 * AccessoryTypeNode.
 */
package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.adi.SmartSamplingSystemType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * &lt;b&gt;nsu=http://opcfoundation.org/UA/ADI/;i=9359&lt;/b&gt;
 *
 * @see com.galbevo.ua.types.adi.SmartSamplingSystemType
 */
public abstract class SmartSamplingSystemTypeNodeBase extends AccessoryTypeNode implements SmartSamplingSystemType {
  protected SmartSamplingSystemTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  @Override
  public void afterCreate() {
    // No extra children to initialise here, so the inherited accessory setup is the whole
    // post-creation step.
    super.afterCreate();
  }
}
