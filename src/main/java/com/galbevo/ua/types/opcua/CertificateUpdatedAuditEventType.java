package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

/** Raised when a Certificate has been updated by calling a method,
 * such as UpdateCertificate.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12620")
public interface CertificateUpdatedAuditEventType extends
                                                     AuditUpdateMethodEventType {
}
