/*
 * Abstract node base for the certificate-mismatch audit event type. It adds no properties, so its
 * values and accessors are inherited from AuditCertificateEventTypeNode, while the implemented
 * interface gives callers the typed view of this event.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditCertificateMismatchEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Used for events triggered by the server Auditing services when a certificate
 * does not match.
 */
public abstract class AuditCertificateMismatchEventTypeNodeBase extends
    AuditCertificateEventTypeNode implements
    AuditCertificateMismatchEventType {

  protected AuditCertificateMismatchEventTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * Only delegates, so the inherited post-creation setup keeps running; any subclass override
   * should call super to keep it.
   */
  @Override
  public void afterCreate() {
    super.afterCreate();
  }

}
