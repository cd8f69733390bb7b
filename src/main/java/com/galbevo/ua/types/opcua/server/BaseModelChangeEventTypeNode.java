/*
 * Concrete node class for BaseModelChangeEventType, tied to its type id through the
 * TypeDefinitionId annotation; it adds nothing to BaseModelChangeEventTypeNodeBase.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@SuppressWarnings({  "rawtypes" })
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2132")
public class BaseModelChangeEventTypeNode
extends BaseModelChangeEventTypeNodeBase {

  // Only forwards the arguments; protected, so instances come from subclasses or package code.
  protected BaseModelChangeEventTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

}
