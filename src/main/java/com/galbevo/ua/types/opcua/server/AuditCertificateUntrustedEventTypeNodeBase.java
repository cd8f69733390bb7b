package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditCertificateUntrustedEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Used for events triggered by the server Auditing services when the server
 * determines that it is not using a trusted certificate.
 */
public abstract class AuditCertificateUntrustedEventTypeNodeBase extends
    AuditCertificateEventTypeNode implements
    AuditCertificateUntrustedEventType {

  /**
   * Abstract, so only subclasses construct it; the node manager, id, browse name and display name
   * pass through unchanged.
   */
  protected AuditCertificateUntrustedEventTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * Adds no setup yet; keep the super call first so inherited initialisation still happens.
   */
  @Override
  public void afterCreate() {
    super.afterCreate();
  }

}
