/*
 * Gives client code typed access to four properties of an audit event node below
 * AuditHistoryDeleteEventTypeImpl: the IsDeleteModified flag, the StartTime and EndTime bounds,
 * and OldValues as a DataValue array. On every call, each getter looks up its property child by
 * browse name in the standard OPC UA namespace. It returns null when the child is absent and
 * otherwise unwraps and casts the stored value. Each setter does the same lookup and throws an
 * unchecked RuntimeException when the child is absent. StartTime and EndTime are read and written
 * separately, and nothing here checks their order.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.AuditHistoryRawModifyDeleteEventType;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class AuditHistoryRawModifyDeleteEventTypeImplBase extends AuditHistoryDeleteEventTypeImpl implements AuditHistoryRawModifyDeleteEventType {
    /**
     * @param addressSpace
     *            the context (address space) in which the object resides
     */
    protected AuditHistoryRawModifyDeleteEventTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }

    @Override
    @Mandatory
    public UaProperty getIsDeleteModifiedNode() {
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "IsDeleteModified"));
    }

    @Override
    @Mandatory
    public Boolean isIsDeleteModified() {
        // The result is a boxed Boolean, so null can mean a missing property or a null stored
        // value. Unboxing it to boolean without a check throws NullPointerException.
        UaProperty node;
        if ((node = getIsDeleteModifiedNode())==null)
            return null;
        return (Boolean)node.getValue().getValue().getValue();
    }

    @Override
    @Mandatory
    public void setIsDeleteModified(Boolean value) throws StatusException {
        UaVariable node;
        // A missing node shows up as a RuntimeException, not a StatusException, so a catch of
        // StatusException alone lets it through.
        if ((node = getIsDeleteModifiedNode())==null)
            throw new RuntimeException("Setting IsDeleteModified failed, the Optional node does not exist");
        node.setValue(value);
    }

    @Override
    @Mandatory
    public UaProperty getStartTimeNode() {
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "StartTime"));
    }

    @Override
    @Mandatory
    public DateTime getStartTime() {
        UaProperty node;
        if ((node = getStartTimeNode())==null)
            return null;
        // Any stored object that is not a DateTime fails this cast with ClassCastException.
        return (DateTime)node.getValue().getValue().getValue();
    }

    @Override
    @Mandatory
    public void setStartTime(DateTime value) throws StatusException {
        UaVariable node;
        if ((node = getStartTimeNode())==null)
            throw new RuntimeException("Setting StartTime failed, the Optional node does not exist");
        node.setValue(value);
    }

    @Override
    @Mandatory
    public UaProperty getEndTimeNode() {
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "EndTime"));
    }

    @Override
    @Mandatory
    public DateTime getEndTime() {
        UaProperty node;
        if ((node = getEndTimeNode())==null)
            return null;
        return (DateTime)node.getValue().getValue().getValue();
    }

    @Override
    @Mandatory
    public void setEndTime(DateTime value) throws StatusException {
        UaVariable node;
        if ((node = getEndTimeNode())==null)
            throw new RuntimeException("Setting EndTime failed, the Optional node does not exist");
        node.setValue(value);
    }

    @Override
    @Mandatory
    public UaProperty getOldValuesNode() {
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "OldValues"));
    }

    @Override
    @Mandatory
    public DataValue[] getOldValues() {
        UaProperty node;
        if ((node = getOldValuesNode())==null)
            return null;
        // Cast to a DataValue array. The same property name holds HistoryEventFieldList values in
        // the event-based classes, so the stored types are not interchangeable.
        return (DataValue[])node.getValue().getValue().getValue();
    }

    @Override
    @Mandatory
    public void setOldValues(DataValue[] value) throws StatusException {
        UaVariable node;
        if ((node = getOldValuesNode())==null)
            throw new RuntimeException("Setting OldValues failed, the Optional node does not exist");
        node.setValue(value);
    }


}
