/*
 * Typed view of a certificate audit event that adds two Mandatory String properties,
 * InvalidHostname and InvalidUri, on top of the certificate bytes inherited from
 * AuditCertificateEventType. Each property has a node getter, a value getter and a setter that can
 * throw StatusException.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

/**
 * Type definition for AuditCertificateDataMismatchEventType interface
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2082")
public interface AuditCertificateDataMismatchEventType extends
    AuditCertificateEventType {

/**
 * Mandatory InstanceDeclaration AuditCertificateDataMismatchEventType.InvalidHostname
 */
    public static final String INVALID_HOSTNAME = "InvalidHostname";

    @Mandatory
    public UaProperty getInvalidHostnameNode();

    /**
     * The hostname is a plain String, and the interface imposes no hostname format on it.
     */
    @Mandatory
    public String getInvalidHostname();

    @Mandatory
    public void setInvalidHostname(String value) throws StatusException;

/**
 * Mandatory InstanceDeclaration AuditCertificateDataMismatchEventType.InvalidUri
 */
    public static final String INVALID_URI = "InvalidUri";

    @Mandatory
    public UaProperty getInvalidUriNode();

    /**
     * The URI is also a plain String, with no URI parsing or format enforced by this type.
     */
    @Mandatory
    public String getInvalidUri();

    @Mandatory
    public void setInvalidUri(String value) throws StatusException;

}
