/*
 * Adds EventId and Comment accessors to a client-side confirm audit event node built on
 * AuditConditionEventTypeImpl. Each node getter resolves a property by the standard namespace URI
 * and its browse name. The value getters unwrap and cast what the node holds, and the setters
 * write through the same node getters. Absent nodes give null on read and an unchecked exception
 * on write.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.AuditConditionConfirmEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class AuditConditionConfirmEventTypeImplBase extends AuditConditionEventTypeImpl implements AuditConditionConfirmEventType {
    protected AuditConditionConfirmEventTypeImplBase(final AddressSpace addressSpace, final NodeId nodeId, final QualifiedName typeName,
            final LocalizedText displayName) {
        super(addressSpace, nodeId, typeName, displayName);
    }

    @Override
    @Mandatory
    public UaProperty getEventIdNode() {
        // Each call builds the qualified name anew and asks getProperty for the matching property.
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "EventId"));
    }

    @Override
    @Mandatory
    public byte[] getEventId() {
        final UaProperty node = getEventIdNode();
        Object value = null;
        if (node == null) {
            return null;
        }
        // The innermost value must be a byte array, or the cast throws ClassCastException.
        value = (byte[]) node.getValue().getValue().getValue();

        return (byte[]) value;
    }

    @Override
    @Mandatory
    public void setEventId(final byte[] value) throws StatusException {
        final UaVariable node = getEventIdNode();
        // With no node there is nothing to write, so the call throws a RuntimeException before
        // setValue is reached.
        if (node == null) {
            throw new RuntimeException("Setting EventId failed, the Optional node does not exist");
        }
        node.setValue(value);
    }

    @Override
    @Mandatory
    public UaProperty getCommentNode() {
        // Resolved the same way as EventId, but with the browse name Comment.
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Comment"));
    }

    @Override
    @Mandatory
    public LocalizedText getComment() {
        final UaProperty node = getCommentNode();
        Object value = null;
        if (node == null) {
            return null;
        }
        // The stored value must be a LocalizedText; text and locale are returned as one object.
        value = (LocalizedText) node.getValue().getValue().getValue();

        return (LocalizedText) value;
    }

    @Override
    @Mandatory
    public void setComment(final LocalizedText value) throws StatusException {
        final UaVariable node = getCommentNode();
        // Same rule as setEventId: a missing node is an unchecked failure, not a StatusException.
        if (node == null) {
            throw new RuntimeException("Setting Comment failed, the Optional node does not exist");
        }
        node.setValue(value);
    }
}
