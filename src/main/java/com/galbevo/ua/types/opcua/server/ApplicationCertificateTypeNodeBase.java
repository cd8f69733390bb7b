/*
 * Abstract layer between CertificateTypeNode and the concrete certificate node class. It declares
 * ApplicationCertificateType but defines no accessors of its own. Its constructor forwards every
 * argument, and afterCreate only runs the inherited hook.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.ApplicationCertificateType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class ApplicationCertificateTypeNodeBase
  extends
    CertificateTypeNode
  implements
    ApplicationCertificateType {

  protected ApplicationCertificateTypeNodeBase(
      final NodeManagerUaNode nodeManager, final NodeId nodeId,
      final QualifiedName browseName, final LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  @Override
  public void afterCreate() {
    super.afterCreate();

  }
}
