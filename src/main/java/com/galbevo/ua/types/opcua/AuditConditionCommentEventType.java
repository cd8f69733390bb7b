/*
 * Typed view of the audit event for adding a comment to a condition. It re-declares the inherited
 * EventId accessors with the Mandatory marker and adds a Mandatory LocalizedText Comment property.
 * Setters can throw StatusException.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.LocalizedText;

/**
 * Type definition for AuditConditionCommentEventType interface
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2829")
public interface AuditConditionCommentEventType extends
    AuditConditionEventType {

/**
 * Mandatory InstanceDeclaration AuditConditionCommentEventType.EventId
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
 * Mandatory InstanceDeclaration AuditConditionCommentEventType.Comment
 */
    public static final String COMMENT = "Comment";

    /**
     * The comment is LocalizedText, so it keeps its locale along with its text.
     */
    @Mandatory
    public UaProperty getCommentNode();

    @Mandatory
    public LocalizedText getComment();

    @Mandatory
    public void setComment(LocalizedText value) throws StatusException;

}
