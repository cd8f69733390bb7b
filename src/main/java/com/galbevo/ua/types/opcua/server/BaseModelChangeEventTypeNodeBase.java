/*
 * Base class for model-change event nodes: it takes the event fields and accessors of
 * BaseEventTypeNode and declares the BaseModelChangeEventType interface without adding members of
 * its own.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.BaseModelChangeEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@SuppressWarnings({  "rawtypes",  "unused" })
public abstract class BaseModelChangeEventTypeNodeBase
extends BaseEventTypeNode
implements BaseModelChangeEventType {

  protected BaseModelChangeEventTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * @see com.galbevo.ua.nodes.UaNode#afterCreate()
   */
  @Override
  public void afterCreate() {
    // Chains to BaseEventTypeNode so subclasses that override and call super still run the
    // parent's post-creation steps.
    super.afterCreate();
  }

}
