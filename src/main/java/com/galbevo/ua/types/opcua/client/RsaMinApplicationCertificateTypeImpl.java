/*
 * Concrete client proxy for the standard-namespace type id in its annotation. It adds nothing to
 * RsaMinApplicationCertificateTypeImplBase, which in turn inherits all behaviour from
 * ApplicationCertificateTypeImpl.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Basic certificate type for Rsa.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12559")
public class RsaMinApplicationCertificateTypeImpl extends RsaMinApplicationCertificateTypeImplBase {
  /**
   * Concrete client-side class bound to the type id above; the arguments pass straight to the
   * generated base unchanged.
   */
  public RsaMinApplicationCertificateTypeImpl(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    // Public, unlike the protected base constructor, so this is the class that gets instantiated
    // for nodes of this type.
    super(addressSpace, nodeId, browseName, displayName);
  }
}
