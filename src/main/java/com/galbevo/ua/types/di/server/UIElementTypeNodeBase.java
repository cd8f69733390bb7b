/*
 * Base server node for the DI UIElementType, which unlike the object-type bases here derives from
 * BaseVariableTypeNode; it adds no components and only forwards construction and afterCreate to
 * that parent.
 */
package com.galbevo.ua.types.di.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.di.UIElementType;
import com.galbevo.ua.types.opcua.server.BaseVariableTypeNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Base server node of the <b>UIElementType</b> type.
 *
 * @see UIElementType
 */
public abstract class UIElementTypeNodeBase extends BaseVariableTypeNode implements UIElementType {
  protected UIElementTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName,
                                  LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * There are no child components to initialise, so only the inherited setup runs.
   */
  @Override
  public void afterCreate() {
    super.afterCreate();
  }
}
