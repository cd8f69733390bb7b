/*
 * Abstract client proxy base joining ApplicationCertificateTypeImpl to the
 * RsaMinApplicationCertificateType interface. It holds no fields and no accessors. The concrete
 * subclass and the interface together only give the node a distinct Java type.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.RsaMinApplicationCertificateType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Basic certificate type for Rsa.
 */
public abstract class RsaMinApplicationCertificateTypeImplBase extends ApplicationCertificateTypeImpl implements RsaMinApplicationCertificateType {
  /**
   * Adds no members beyond the constructor; behaviour comes from ApplicationCertificateTypeImpl
   * and the RsaMinApplicationCertificateType interface.
   */
  protected RsaMinApplicationCertificateTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    // Arguments go to ApplicationCertificateTypeImpl untouched; nothing here validates them.
    super(addressSpace, nodeId, browseName, displayName);
  }
}
