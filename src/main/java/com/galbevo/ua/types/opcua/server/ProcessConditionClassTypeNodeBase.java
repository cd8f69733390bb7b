/*
 * Abstract node for the process condition class type that declares no properties of its own and
 * takes all its state from its condition class parent; the concrete subclass is the one tied to a
 * type definition id.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.ProcessConditionClassType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class ProcessConditionClassTypeNodeBase extends BaseConditionClassTypeNode
    implements ProcessConditionClassType {

  protected ProcessConditionClassTypeNodeBase(NodeManagerUaNode nodeManager,
      NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  @Override
  public void afterCreate() {
    super.afterCreate();
  }
}
