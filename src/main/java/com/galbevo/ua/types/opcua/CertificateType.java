package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

/**
 * Type of a Certificate.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12556")
public interface CertificateType extends BaseObjectType {
}
