package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.Rsa2084ApplicationCertificateType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Certificate type for Rsa.
 */
public abstract class Rsa2084ApplicationCertificateTypeImplBase extends ApplicationCertificateTypeImpl implements Rsa2084ApplicationCertificateType {
  /**
   * Adds no members beyond the constructor; behaviour comes from ApplicationCertificateTypeImpl
   * and the Rsa2084ApplicationCertificateType interface.
   */
  protected Rsa2084ApplicationCertificateTypeImplBase(AddressSpace context, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(context, nodeId, browseName, displayName);
  }
}
