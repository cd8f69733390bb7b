/*
 * Gives a client-side comment audit event node typed EventId and Comment accessors, layered on
 * AuditConditionEventTypeImpl. For each property, the value getter and the setter both call the
 * matching node getter, which builds a qualified name from the standard namespace URI and the
 * browse name. A missing node makes the value getter return null. The same missing node makes the
 * setter throw an unchecked RuntimeException.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.AuditConditionCommentEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class AuditConditionCommentEventTypeImplBase extends AuditConditionEventTypeImpl implements AuditConditionCommentEventType {
    protected AuditConditionCommentEventTypeImplBase(final AddressSpace addressSpace, final NodeId nodeId, final QualifiedName typeName,
            final LocalizedText displayName) {
        super(addressSpace, nodeId, typeName, displayName);
    }

    @Override
    @Mandatory
    public UaProperty getEventIdNode() {
        // The lookup runs on every call; nothing is cached, so each read or write asks getProperty
        // again.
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
        // Unwraps three levels of getValue to the raw object; anything other than a byte array
        // fails the cast with ClassCastException.
        value = (byte[]) node.getValue().getValue().getValue();

        return (byte[]) value;
    }

    @Override
    @Mandatory
    public void setEventId(final byte[] value) throws StatusException {
        final UaVariable node = getEventIdNode();
        // A missing node is reported as a RuntimeException, not through the StatusException the
        // method declares.
        if (node == null) {
            throw new RuntimeException("Setting EventId failed, the Optional node does not exist");
        }
        node.setValue(value);
    }

    @Override
    @Mandatory
    public UaProperty getCommentNode() {
        // Located by the browse name Comment in the standard namespace.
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
        // The raw object is cast to LocalizedText, so text and locale come back together.
        value = (LocalizedText) node.getValue().getValue().getValue();

        return (LocalizedText) value;
    }

    @Override
    @Mandatory
    public void setComment(final LocalizedText value) throws StatusException {
        final UaVariable node = getCommentNode();
        // Writes are refused when the node is absent, unlike reads, which return null.
        if (node == null) {
            throw new RuntimeException("Setting Comment failed, the Optional node does not exist");
        }
        node.setValue(value);
    }
}
