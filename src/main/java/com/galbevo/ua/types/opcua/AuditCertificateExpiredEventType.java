package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

/**
 * Type definition for AuditCertificateExpiredEventType interface
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2085")
public interface AuditCertificateExpiredEventType extends
    AuditCertificateEventType {

}
