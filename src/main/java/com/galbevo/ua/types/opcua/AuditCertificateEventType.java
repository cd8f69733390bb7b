/*
 * Base typed view for certificate audit events, adding the Mandatory Certificate property that the
 * data-mismatch, expired, invalid, mismatch, revoked and untrusted subtypes inherit.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

/**
 * Type definition for AuditCertificateEventType interface
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2080")
public interface AuditCertificateEventType extends
    AuditSecurityEventType {

/**
 * Mandatory InstanceDeclaration AuditCertificateEventType.Certificate
 */
    public static final String CERTIFICATE = "Certificate";

    @Mandatory
    public UaProperty getCertificateNode();

    /**
     * The certificate is handled as raw bytes; any parsing happens outside this interface.
     */
    @Mandatory
    public byte[] getCertificate();

    @Mandatory
    public void setCertificate(byte[] value) throws StatusException;

}
