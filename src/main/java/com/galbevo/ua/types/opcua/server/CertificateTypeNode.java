/*
 * Concrete node class for the certificate type, bound to its type definition through the
 * TypeDefinitionId annotation; it adds no behaviour beyond CertificateTypeNodeBase.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Concrete Node class for CertificateType
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12556")
public class CertificateTypeNode
  extends CertificateTypeNodeBase
{
  
  /**
   * Passes all arguments unchanged to the base class; protected, so only subclasses or
   * same-package code can create it.
   */
  protected CertificateTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName)
  {
    super(nodeManager, nodeId, browseName, displayName);
  }
  
}
