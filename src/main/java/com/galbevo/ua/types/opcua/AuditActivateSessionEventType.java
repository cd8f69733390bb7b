/*
 * Typed view of an audit event about activating a session. It carries the client's signed software
 * certificates, the user identity token and the secure channel id, all Mandatory properties. Each
 * property has a name constant, a UaProperty node getter and a value getter and setter, and the
 * setters can throw StatusException.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.core.SignedSoftwareCertificate;
import org.opcfoundation.ua.core.UserIdentityToken;

/**
 * Type definition for AuditActivateSessionEventType interface
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2075")
public interface AuditActivateSessionEventType extends
    AuditSessionEventType {

/**
 * Mandatory InstanceDeclaration AuditActivateSessionEventType.ClientSoftwareCertificates
 */
    public static final String CLIENT_SOFTWARE_CERTIFICATES = "ClientSoftwareCertificates";

    @Mandatory
    public UaProperty getClientSoftwareCertificatesNode();

    /**
     * The certificates are handled as one array; the setter replaces the whole array at once, and
     * there is no per-element accessor.
     */
    @Mandatory
    public SignedSoftwareCertificate[] getClientSoftwareCertificates();

    @Mandatory
    public void setClientSoftwareCertificates(SignedSoftwareCertificate[] value) throws StatusException;

/**
 * Mandatory InstanceDeclaration AuditActivateSessionEventType.UserIdentityToken
 */
    public static final String USER_IDENTITY_TOKEN = "UserIdentityToken";

    @Mandatory
    public UaProperty getUserIdentityTokenNode();

    /**
     * The token is typed as the stack's UserIdentityToken, so any subclass of it can be stored.
     */
    @Mandatory
    public UserIdentityToken getUserIdentityToken();

    @Mandatory
    public void setUserIdentityToken(UserIdentityToken value) throws StatusException;

/**
 * Mandatory InstanceDeclaration AuditActivateSessionEventType.SecureChannelId
 */
    public static final String SECURE_CHANNEL_ID = "SecureChannelId";

    @Mandatory
    public UaProperty getSecureChannelIdNode();

    /**
     * The secure channel id is a String here, the same type as the accessor of the same name on
     * AuditChannelEventType.
     */
    @Mandatory
    public String getSecureChannelId();

    @Mandatory
    public void setSecureChannelId(String value) throws StatusException;

}
