/*
 * Abstract node base for the certificate-revoked audit event type. It defines no properties of its
 * own and inherits all values and accessors from AuditCertificateEventTypeNode, while the
 * implemented interface fixes the typed contract for this event.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditCertificateRevokedEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Used for events triggered by the server Auditing services when a certificate
 * is revoked.
 */
public abstract class AuditCertificateRevokedEventTypeNodeBase extends
    AuditCertificateEventTypeNode implements AuditCertificateRevokedEventType {

  protected AuditCertificateRevokedEventTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * Only delegates, keeping the superclass post-creation setup in place; overrides below it should
   * call super.
   */
  @Override
  public void afterCreate() {
    super.afterCreate();
  }

}
