/*
 * Gives a client-side audit event for session activation typed access to three properties looked
 * up by browse name in the standard OPC UA namespace. These are the client software certificates,
 * the user identity token and the secure channel id. Each has a node lookup, a getter that unwraps
 * and casts the stored value, and a setter that writes through the same lookup. Getters return
 * null when the property is missing, and setters throw a RuntimeException.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.AuditActivateSessionEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.SignedSoftwareCertificate;
import org.opcfoundation.ua.core.UserIdentityToken;

/**
* Server audit generator agents use this event to report an ActivateSession call.
*/
public abstract class AuditActivateSessionEventTypeImplBase extends AuditSessionEventTypeImpl implements AuditActivateSessionEventType {
    /**
     * Forwards the four identifying arguments unchanged to the audit session event base; this
     * class declares no fields.
     */
    protected AuditActivateSessionEventTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }

    /**
    * Property node.
    */
    @Override
    @Mandatory
    public UaProperty getClientSoftwareCertificatesNode() {
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ClientSoftwareCertificates"));
    }

    /**
    * Property value getter.
    */
    @Override
    @Mandatory
    public SignedSoftwareCertificate[] getClientSoftwareCertificates() {
        UaProperty n = getClientSoftwareCertificatesNode();
        if (n==null) {
            return null;
        }

        // The cast is to an array type, so the stored object must itself be a
        // SignedSoftwareCertificate array; an Object array holding certificates would throw
        // ClassCastException.
        return (SignedSoftwareCertificate[]) n.getValue().getValue().getValue();
    }

    /**
    * Property value setter.
    */
    @Override
    @Mandatory
    public void setClientSoftwareCertificates(SignedSoftwareCertificate[] value) throws StatusException {
        UaVariable n = getClientSoftwareCertificatesNode();
        if (n==null) {
            // The exception is thrown before setValue, so a missing node leaves the event
            // unchanged.
            throw new RuntimeException("Setting ClientSoftwareCertificates failed, the Optional node does not exist");
        }
        n.setValue(value);
    }

    /**
    * Property node.
    */
    @Override
    @Mandatory
    public UaProperty getUserIdentityTokenNode() {
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "UserIdentityToken"));
    }

    /**
    * Property value getter.
    */
    @Override
    @Mandatory
    public UserIdentityToken getUserIdentityToken() {
        UaProperty n = getUserIdentityTokenNode();
        if (n==null) {
            return null;
        }

        // UserIdentityToken is the general token type, so a caller must test for a concrete
        // subclass before reading type-specific fields.
        return (UserIdentityToken) n.getValue().getValue().getValue();
    }

    /**
    * Property value setter.
    */
    @Override
    @Mandatory
    public void setUserIdentityToken(UserIdentityToken value) throws StatusException {
        UaVariable n = getUserIdentityTokenNode();
        if (n==null) {
            throw new RuntimeException("Setting UserIdentityToken failed, the Optional node does not exist");
        }
        n.setValue(value);
    }

    /**
    * Property node.
    */
    @Override
    @Mandatory
    public UaProperty getSecureChannelIdNode() {
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "SecureChannelId"));
    }

    /**
    * Property value getter.
    */
    @Override
    @Mandatory
    public String getSecureChannelId() {
        UaProperty n = getSecureChannelIdNode();
        if (n==null) {
            return null;
        }

        // The secure channel id is read as a String, not a number; a stored numeric object would
        // throw ClassCastException.
        return (String) n.getValue().getValue().getValue();
    }

    /**
    * Property value setter.
    */
    @Override
    @Mandatory
    public void setSecureChannelId(String value) throws StatusException {
        UaVariable n = getSecureChannelIdNode();
        if (n==null) {
            throw new RuntimeException("Setting SecureChannelId failed, the Optional node does not exist");
        }
        n.setValue(value);
    }

}
