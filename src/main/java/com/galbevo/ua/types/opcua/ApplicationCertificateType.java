package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

/**
 * Type definition for ApplicationCertificateType interface
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12557")
public interface ApplicationCertificateType extends
    CertificateType {

}
