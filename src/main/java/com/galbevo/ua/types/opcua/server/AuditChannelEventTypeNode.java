/*
 * Concrete node class for the SecureChannel audit event type; the TypeDefinitionId annotation ties
 * it to a numeric type id in the standard OPC UA namespace, and the SecureChannelId accessors come
 * from the base.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Audit security event related to a SecureChannel, identified by its
 * SecureChannelId.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2059")
public class AuditChannelEventTypeNode extends AuditChannelEventTypeNodeBase {

  /**
   * Protected, so only subclasses or same-package code can create it.
   */
  protected AuditChannelEventTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

}
