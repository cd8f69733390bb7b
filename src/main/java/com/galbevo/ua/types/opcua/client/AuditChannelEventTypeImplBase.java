/*
 * Gives a client-side audit event node typed access to its SecureChannelId property, on top of
 * what AuditSecurityEventTypeImpl already supplies. The node getter finds the property by
 * namespace URI and browse name; the value getter and the setter both go through it, so that
 * lookup lives in one place.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.AuditChannelEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class AuditChannelEventTypeImplBase extends AuditSecurityEventTypeImpl implements AuditChannelEventType {
    protected AuditChannelEventTypeImplBase(final AddressSpace addressSpace, final NodeId nodeId, final QualifiedName typeName,
            final LocalizedText displayName) {
        super(addressSpace, nodeId, typeName, displayName);
    }

    @Override
    @Mandatory
    public UaProperty getSecureChannelIdNode() {
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "SecureChannelId"));
    }

    @Override
    @Mandatory
    public String getSecureChannelId() {
        final UaProperty node = getSecureChannelIdNode();
        Object value = null;
        // A missing property node reads as null rather than raising an error.
        if (node == null) {
            return null;
        }
        // Three nested getValue calls reach the raw stored object; a value that is not a String
        // makes the cast throw ClassCastException.
        value = (String) node.getValue().getValue().getValue();

        return (String) value;
    }

    @Override
    @Mandatory
    public void setSecureChannelId(final String value) throws StatusException {
        final UaVariable node = getSecureChannelIdNode();
        // Unlike the getter, writing to an absent node fails, with an unchecked RuntimeException
        // rather than the declared StatusException.
        if (node == null) {
            throw new RuntimeException("Setting SecureChannelId failed, the Optional node does not exist");
        }
        node.setValue(value);
    }
}
