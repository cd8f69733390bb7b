/*
 * Abstract client proxy base joining ApplicationCertificateTypeImpl to the
 * RsaSha256ApplicationCertificateType interface. It holds no fields and no accessors. Its only
 * effect is giving nodes of this type a distinct Java class and interface.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.RsaSha256ApplicationCertificateType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Certificate type for Rsa.
 */
public abstract class RsaSha256ApplicationCertificateTypeImplBase extends ApplicationCertificateTypeImpl implements RsaSha256ApplicationCertificateType {
  /**
   * Adds no members beyond the constructor; behaviour comes from ApplicationCertificateTypeImpl
   * and the RsaSha256ApplicationCertificateType interface.
   */
  protected RsaSha256ApplicationCertificateTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    // Arguments go to ApplicationCertificateTypeImpl untouched; nothing in this class validates or
    // stores them.
    super(addressSpace, nodeId, browseName, displayName);
  }
}
