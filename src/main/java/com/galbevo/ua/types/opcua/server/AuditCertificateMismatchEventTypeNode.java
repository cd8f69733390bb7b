package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Used for events triggered by the server Auditing services when a certificate
 * does not match.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2089")
public class AuditCertificateMismatchEventTypeNode extends
    AuditCertificateMismatchEventTypeNodeBase {

  /**
   * Concrete class tied to its type definition by the annotation above; the constructor only
   * forwards all four arguments to the base.
   */
  protected AuditCertificateMismatchEventTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

}
