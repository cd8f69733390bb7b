/*
 * Concrete node for the server-configuration object in which both methods are rejected: every
 * Restart or UpdateCertificate request, whether it comes from a client call or an internal call,
 * fails with a Bad_NotSupported status.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.server.ServiceContext;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.StatusCodes;

/**
 * Node class for ServerConfigurationType
 * 
 * Implementation Hints: Implements the onUpdateCertificate and onRestart methods
 * as not functional. Override those for your own implementation.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12581")
public class ServerConfigurationTypeNode extends ServerConfigurationTypeNodeBase {

  /**
   * @see BaseObjectTypeNode#BaseObjectTypeNode(NodeManagerUaNode, NodeId, QualifiedName, LocalizedText)
   */
  protected ServerConfigurationTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName,
      LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }


  /**
   * Throwing makes callMethod pass the status back to the client, and restart() called from inside
   * the server fails the same way.
   */
  @Override
  protected void onRestart(ServiceContext context) throws StatusException {
    throw new StatusException(StatusCodes.Bad_NotSupported);
  }

  /**
   * Never returns a Boolean; an overriding subclass supplies the value that callMethod wraps as
   * the single output argument.
   */
  @Override
  protected Boolean onUpdateCertificate(ServiceContext context, NodeId certificateGroupId, byte[] certificateTypeId,
      String privateKey, byte[] issuerCertificates) throws StatusException {
    throw new StatusException(StatusCodes.Bad_NotSupported);
  }
}
