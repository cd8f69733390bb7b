/*
 * Gives client code typed access to five properties of an audit event node: Filter, NewValues,
 * OldValues, UpdatedNode and PerformInsertReplace, on top of AuditHistoryUpdateEventTypeImpl. On
 * each call, every getter finds its property child by browse name in the standard OPC UA
 * namespace. It returns null when the child is missing and otherwise unwraps the stored value and
 * casts it. Every setter finds the same child, throws an unchecked RuntimeException when it is
 * missing, and otherwise hands the value to the node. OldValues here is an array of
 * HistoryEventFieldList, unlike the single HistoryEventFieldList in the delete event class.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.AuditHistoryEventUpdateEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.EventFilter;
import org.opcfoundation.ua.core.HistoryEventFieldList;
import org.opcfoundation.ua.core.PerformUpdateType;

public abstract class AuditHistoryEventUpdateEventTypeImplBase extends AuditHistoryUpdateEventTypeImpl implements AuditHistoryEventUpdateEventType {
    /**
     * @param addressSpace
     *            the context (address space) in which the object resides
     */
    protected AuditHistoryEventUpdateEventTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }

    @Override
    @Mandatory
    public UaProperty getFilterNode() {
        // Returns null rather than throwing when the node has no Filter child. The getter and
        // setter below both use that null to choose their path.
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Filter"));
    }

    @Override
    @Mandatory
    public EventFilter getFilter() {
        UaProperty node;
        if ((node = getFilterNode())==null)
            return null;
        // The unwrapped object must already be an EventFilter. Any other type raises
        // ClassCastException at this cast.
        return (EventFilter)node.getValue().getValue().getValue();
    }

    @Override
    @Mandatory
    public void setFilter(EventFilter value) throws StatusException {
        // A UaProperty is assigned to a UaVariable here, so a property is a kind of variable and
        // is written through the variable's setValue.
        UaVariable node;
        if ((node = getFilterNode())==null)
            throw new RuntimeException("Setting Filter failed, the Optional node does not exist");
        node.setValue(value);
    }

    @Override
    @Mandatory
    public UaProperty getNewValuesNode() {
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "NewValues"));
    }

    @Override
    @Mandatory
    public HistoryEventFieldList[] getNewValues() {
        UaProperty node;
        if ((node = getNewValuesNode())==null)
            return null;
        // The cast needs a HistoryEventFieldList array. A single HistoryEventFieldList stored in
        // this property would fail here with ClassCastException.
        return (HistoryEventFieldList[])node.getValue().getValue().getValue();
    }

    @Override
    @Mandatory
    public void setNewValues(HistoryEventFieldList[] value) throws StatusException {
        UaVariable node;
        if ((node = getNewValuesNode())==null)
            throw new RuntimeException("Setting NewValues failed, the Optional node does not exist");
        node.setValue(value);
    }

    @Override
    @Mandatory
    public UaProperty getOldValuesNode() {
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "OldValues"));
    }

    @Override
    @Mandatory
    public HistoryEventFieldList[] getOldValues() {
        UaProperty node;
        if ((node = getOldValuesNode())==null)
            return null;
        return (HistoryEventFieldList[])node.getValue().getValue().getValue();
    }

    @Override
    @Mandatory
    public void setOldValues(HistoryEventFieldList[] value) throws StatusException {
        UaVariable node;
        if ((node = getOldValuesNode())==null)
            throw new RuntimeException("Setting OldValues failed, the Optional node does not exist");
        node.setValue(value);
    }

    @Override
    @Mandatory
    public UaProperty getUpdatedNodeNode() {
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "UpdatedNode"));
    }

    @Override
    @Mandatory
    public NodeId getUpdatedNode() {
        UaProperty node;
        if ((node = getUpdatedNodeNode())==null)
            return null;
        return (NodeId)node.getValue().getValue().getValue();
    }

    @Override
    @Mandatory
    public void setUpdatedNode(NodeId value) throws StatusException {
        UaVariable node;
        if ((node = getUpdatedNodeNode())==null)
            throw new RuntimeException("Setting UpdatedNode failed, the Optional node does not exist");
        node.setValue(value);
    }

    @Override
    @Mandatory
    public UaProperty getPerformInsertReplaceNode() {
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "PerformInsertReplace"));
    }

    @Override
    @Mandatory
    public PerformUpdateType getPerformInsertReplace() {
        UaProperty node;
        if ((node = getPerformInsertReplaceNode())==null)
            return null;
        // The property holds the enum as an Integer code, and valueOf maps it back to a
        // PerformUpdateType. A stored value that is not an Integer fails the cast with
        // ClassCastException.
        return PerformUpdateType.valueOf((Integer)node.getValue().getValue().getValue());
    }

    @Override
    @Mandatory
    public void setPerformInsertReplace(PerformUpdateType value) throws StatusException {
        UaVariable node;
        if ((node = getPerformInsertReplaceNode())==null)
            throw new RuntimeException("Setting PerformInsertReplace failed, the Optional node does not exist");
        // The enum object itself goes to setValue. Unlike the getter, this method does no
        // conversion to an Integer code.
        node.setValue(value);
    }


}
