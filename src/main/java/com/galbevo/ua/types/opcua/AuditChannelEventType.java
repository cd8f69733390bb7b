/*
 * Typed view of a security audit event tied to a secure channel, adding the Mandatory
 * SecureChannelId property held as a String.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

/**
 * Type definition for AuditChannelEventType interface
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2059")
public interface AuditChannelEventType extends
    AuditSecurityEventType {

/**
 * Mandatory InstanceDeclaration AuditChannelEventType.SecureChannelId
 */
    public static final String SECURE_CHANNEL_ID = "SecureChannelId";

    @Mandatory
    public UaProperty getSecureChannelIdNode();

    /**
     * The id uses the same String form as the SecureChannelId of AuditActivateSessionEventType, so
     * the two values can be compared directly.
     */
    @Mandatory
    public String getSecureChannelId();

    @Mandatory
    public void setSecureChannelId(String value) throws StatusException;

}
