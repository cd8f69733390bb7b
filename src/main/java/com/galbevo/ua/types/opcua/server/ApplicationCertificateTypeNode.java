/*
 * Concrete subclass of ApplicationCertificateTypeNodeBase with no members of its own; its
 * TypeDefinitionId annotation links the class to the type definition with the given namespace URI
 * and numeric id.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12557")
public class ApplicationCertificateTypeNode extends ApplicationCertificateTypeNodeBase {

  protected ApplicationCertificateTypeNode(final NodeManagerUaNode nodeManager,
      final NodeId nodeId, final QualifiedName browseName,
      final LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

}
