package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

/**
 * Type definition for AuditCertificateRevokedEventType interface
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2088")
public interface AuditCertificateRevokedEventType extends
    AuditCertificateEventType {

}
