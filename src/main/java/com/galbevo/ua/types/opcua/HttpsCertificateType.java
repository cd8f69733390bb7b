package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

/**
 * The HttpsCertificateType is a subtype of the CertificateType.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12558")
public interface HttpsCertificateType extends CertificateType {
}
