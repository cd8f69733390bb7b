package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.RsaBasicApplicationCertificateType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Basic certificate type for Rsa.
 */
public abstract class RsaBasicApplicationCertificateTypeImplBase extends ApplicationCertificateTypeImpl implements RsaBasicApplicationCertificateType {
  /**
   * Adds no members beyond the constructor; behaviour comes from ApplicationCertificateTypeImpl
   * and the RsaBasicApplicationCertificateType interface.
   */
  protected RsaBasicApplicationCertificateTypeImplBase(AddressSpace context, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(context, nodeId, browseName, displayName);
  }
}
