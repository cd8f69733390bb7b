/*
 * Abstract base that places the certificate-updated audit event under
 * AuditUpdateMethodEventTypeNode and implements its interface, inheriting every field and
 * behaviour from that parent and declaring no children.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.CertificateUpdatedAuditEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Node Base class for CertificateUpdatedAuditEventType
 */
public abstract class CertificateUpdatedAuditEventTypeNodeBase
  extends AuditUpdateMethodEventTypeNode implements CertificateUpdatedAuditEventType
{
  
  protected CertificateUpdatedAuditEventTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName)
  {
    super(nodeManager, nodeId, browseName, displayName);
  }
  
  @Override
  public void afterCreate() {
    // Only the parent's setup runs here; this type has no child nodes of its own to prepare after
    // creation.
    super.afterCreate();
  }
}
