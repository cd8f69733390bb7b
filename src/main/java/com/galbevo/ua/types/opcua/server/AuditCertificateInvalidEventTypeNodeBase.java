/*
 * Abstract node base for the certificate-invalid audit event type. It declares no properties of
 * its own, so all of its state and accessors come from AuditCertificateEventTypeNode, and the
 * implemented interface fixes the type's contract.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditCertificateInvalidEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Used for events triggered by the server Auditing services when a certificate
 * is deemed invalid.
 */
public abstract class AuditCertificateInvalidEventTypeNodeBase extends
    AuditCertificateEventTypeNode implements
    AuditCertificateInvalidEventType {

  protected AuditCertificateInvalidEventTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * Only delegates, so the superclass post-creation setup still runs for this type; subclasses
   * that override it should call super as well.
   */
  @Override
  public void afterCreate() {
    super.afterCreate();
  }

}
