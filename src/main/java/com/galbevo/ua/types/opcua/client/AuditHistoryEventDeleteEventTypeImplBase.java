/*
 * Reads and writes the EventIds and OldValues properties of an audit event node on the client, on
 * top of what AuditHistoryDeleteEventTypeImpl provides. Each getter finds its property child by
 * browse name in the standard OPC UA namespace. It returns null when that child is missing and
 * otherwise unwraps the stored value and casts it to the declared type. Each setter finds the same
 * child and throws an unchecked RuntimeException when it is missing. The class has no fields, so
 * every call repeats the lookup.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.AuditHistoryEventDeleteEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.HistoryEventFieldList;

public abstract class AuditHistoryEventDeleteEventTypeImplBase extends AuditHistoryDeleteEventTypeImpl implements AuditHistoryEventDeleteEventType {
    /**
     * @param addressSpace
     *            the context (address space) in which the object resides
     */
    protected AuditHistoryEventDeleteEventTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }

    @Override
    @Mandatory
    public UaProperty getEventIdsNode() {
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "EventIds"));
    }

    @Override
    @Mandatory
    public byte[][] getEventIds() {
        UaProperty node;
        if ((node = getEventIdsNode())==null)
            return null;
        // Three getValue calls step from the property down to its raw object. A stored object of
        // any other type fails this cast with ClassCastException, and a null object is returned as
        // null.
        return (byte[][])node.getValue().getValue().getValue();
    }

    @Override
    @Mandatory
    public void setEventIds(byte[][] value) throws StatusException {
        UaVariable node;
        if ((node = getEventIdsNode())==null)
            throw new RuntimeException("Setting EventIds failed, the Optional node does not exist");
        node.setValue(value);
    }

    @Override
    @Mandatory
    public UaProperty getOldValuesNode() {
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "OldValues"));
    }

    @Override
    @Mandatory
    public HistoryEventFieldList getOldValues() {
        UaProperty node;
        if ((node = getOldValuesNode())==null)
            return null;
        // OldValues here is a single HistoryEventFieldList. The event update class stores an array
        // under the same name, so values cannot be moved between the two types unchanged.
        return (HistoryEventFieldList)node.getValue().getValue().getValue();
    }

    @Override
    @Mandatory
    public void setOldValues(HistoryEventFieldList value) throws StatusException {
        UaVariable node;
        if ((node = getOldValuesNode())==null)
            throw new RuntimeException("Setting OldValues failed, the Optional node does not exist");
        node.setValue(value);
    }


}
