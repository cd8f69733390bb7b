/*
 * Concrete node class for the certificate-revoked audit event type; its TypeDefinitionId
 * annotation binds the class to a numeric type id in the standard OPC UA namespace, and all
 * behaviour comes from the abstract base.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Used for events triggered by the server Auditing services when a certificate
 * is revoked.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2088")
public class AuditCertificateRevokedEventTypeNode extends
    AuditCertificateRevokedEventTypeNodeBase {

  /**
   * Protected, so only subclasses and code in this package can construct it.
   */
  protected AuditCertificateRevokedEventTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

}
