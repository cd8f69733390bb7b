/*
 * Concrete node class for the certificate-updated audit event type, bound to its type definition
 * through the TypeDefinitionId annotation and adding nothing beyond its base class.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Concrete Node class for CertificateUpdatedAuditEventType
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12620")
public class CertificateUpdatedAuditEventTypeNode
  extends CertificateUpdatedAuditEventTypeNodeBase
{
  
  /**
   * Passes all arguments unchanged to CertificateUpdatedAuditEventTypeNodeBase; protected, so
   * creation goes through subclasses or same-package code.
   */
  protected CertificateUpdatedAuditEventTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName)
  {
    super(nodeManager, nodeId, browseName, displayName);
  }
  
}
