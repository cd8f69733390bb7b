/*
 * Abstract base that joins BaseObjectTypeNode to the CertificateType interface without adding
 * child nodes or accessors; CertificateTypeNode is its concrete subclass.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.CertificateType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Node Base class for CertificateType
 */
public abstract class CertificateTypeNodeBase
  extends BaseObjectTypeNode implements CertificateType
{
  
  protected CertificateTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName)
  {
    super(nodeManager, nodeId, browseName, displayName);
  }
  
  @Override
  public void afterCreate() {
    // Only runs the parent's setup, since this type defines no child nodes of its own to prepare
    // after creation.
    super.afterCreate();
  }
}
