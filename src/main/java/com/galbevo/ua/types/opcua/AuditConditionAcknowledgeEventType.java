/*
 * Typed view of the audit event for an acknowledge. It re-declares the inherited EventId accessors
 * with the Mandatory marker and adds a Mandatory LocalizedText Comment property. Setters can throw
 * StatusException.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.LocalizedText;

/**
 * Type definition for AuditConditionAcknowledgeEventType interface
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=8944")
public interface AuditConditionAcknowledgeEventType extends
    AuditConditionEventType {

/**
 * Mandatory InstanceDeclaration AuditConditionAcknowledgeEventType.EventId
 */
    public static final String EVENT_ID = "EventId";

    @Override
    @Mandatory
    public UaProperty getEventIdNode();

    @Override
    @Mandatory
    public byte[] getEventId();

    @Override
    @Mandatory
    public void setEventId(byte[] value) throws StatusException;

/**
 * Mandatory InstanceDeclaration AuditConditionAcknowledgeEventType.Comment
 */
    public static final String COMMENT = "Comment";

    /**
     * Comment has the same LocalizedText type as the comment argument of
     * AcknowledgeableConditionType.acknowledge.
     */
    @Mandatory
    public UaProperty getCommentNode();

    @Mandatory
    public LocalizedText getComment();

    @Mandatory
    public void setComment(LocalizedText value) throws StatusException;

}
