/*
 * Adds EventId and Comment property accessors to a client-side event node that otherwise behaves
 * like AuditConditionEventTypeImpl. Each property has three methods. A node getter locates the
 * property by namespace URI and browse name. A value getter unwraps and casts the node's value. A
 * setter writes through the same node getter. Reads treat a missing node as null, while writes to
 * a missing node throw.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.AuditConditionAcknowledgeEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class AuditConditionAcknowledgeEventTypeImplBase extends AuditConditionEventTypeImpl implements AuditConditionAcknowledgeEventType {
    protected AuditConditionAcknowledgeEventTypeImplBase(final AddressSpace addressSpace, final NodeId nodeId, final QualifiedName typeName,
            final LocalizedText displayName) {
        super(addressSpace, nodeId, typeName, displayName);
    }

    @Override
    @Mandatory
    public UaProperty getEventIdNode() {
        // EventId is looked up in the standard namespace, so a property with the same browse name
        // in another namespace is not matched.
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
        // The raw object must be a byte array; any other type throws ClassCastException at this
        // cast.
        value = (byte[]) node.getValue().getValue().getValue();

        return (byte[]) value;
    }

    @Override
    @Mandatory
    public void setEventId(final byte[] value) throws StatusException {
        final UaVariable node = getEventIdNode();
        // The failure here is unchecked, so callers that catch only StatusException will not see
        // it.
        if (node == null) {
            throw new RuntimeException("Setting EventId failed, the Optional node does not exist");
        }
        node.setValue(value);
    }

    @Override
    @Mandatory
    public UaProperty getCommentNode() {
        // Comment uses the same namespace URI as EventId; only the browse name differs.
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
        // The stored value must be a LocalizedText, which carries text together with its locale.
        value = (LocalizedText) node.getValue().getValue().getValue();

        return (LocalizedText) value;
    }

    @Override
    @Mandatory
    public void setComment(final LocalizedText value) throws StatusException {
        final UaVariable node = getCommentNode();
        // Same rule as setEventId: with no node there is nothing to write, so the call throws
        // before setValue.
        if (node == null) {
            throw new RuntimeException("Setting Comment failed, the Optional node does not exist");
        }
        node.setValue(value);
    }
}
