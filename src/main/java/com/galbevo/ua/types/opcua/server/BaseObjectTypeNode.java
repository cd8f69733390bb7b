package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.server.nodes.AbstractGeneratedObjectNode;
import com.galbevo.ua.types.opcua.BaseObjectType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * NodeClass: ObjectType
 */
@SuppressWarnings({  "rawtypes" })
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=58")
public class BaseObjectTypeNode
extends AbstractGeneratedObjectNode
implements BaseObjectType {

  // Public, unlike the protected constructors of the event type nodes, so this class can be
  // instantiated directly. Its empty afterCreate ends the chain of super.afterCreate() calls.
  public BaseObjectTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * Empty implementation is provided here, since implementing the method is optional.
   * It is meant to be overridden, if functionality is needed.
   * @see com.galbevo.ua.nodes.UaNode#afterCreate()
   */
  @Override
  public void afterCreate() {
  }

}
