package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Used for events triggered by the server Auditing services when the server
 * determines that it is not using a trusted certificate.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2087")
public class AuditCertificateUntrustedEventTypeNode extends
    AuditCertificateUntrustedEventTypeNodeBase {

  /**
   * Concrete class tied to its type definition by the annotation above; the protected constructor
   * simply forwards all four arguments to the base.
   */
  protected AuditCertificateUntrustedEventTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

}
