/*
 * Concrete client proxy for the standard-namespace type id in its annotation. It adds nothing to
 * RsaSha256ApplicationCertificateTypeImplBase, which inherits all behaviour from
 * ApplicationCertificateTypeImpl.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Certificate type for Rsa.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12560")
public class RsaSha256ApplicationCertificateTypeImpl extends RsaSha256ApplicationCertificateTypeImplBase {
  /**
   * Concrete client-side class bound to the type id above; the arguments pass straight to the
   * generated base unchanged.
   */
  public RsaSha256ApplicationCertificateTypeImpl(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    // Public, unlike the protected base constructor, so this is the class instantiated for nodes
    // of this type.
    super(addressSpace, nodeId, browseName, displayName);
  }
}
