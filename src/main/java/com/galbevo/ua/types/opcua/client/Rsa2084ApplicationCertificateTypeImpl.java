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
public class Rsa2084ApplicationCertificateTypeImpl extends Rsa2084ApplicationCertificateTypeImplBase {
  /**
   * Concrete client-side class bound to the type id above; the arguments pass straight to the
   * generated base unchanged.
   */
  public Rsa2084ApplicationCertificateTypeImpl(AddressSpace context, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(context, nodeId, browseName, displayName);
  }
}
