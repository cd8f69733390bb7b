/*
 * Gives client code typed access to four properties of an audit event node below
 * AuditHistoryUpdateEventTypeImpl: UpdatedNode, PerformInsertReplace, and NewValues and OldValues
 * as DataValue arrays. On every call, each getter finds its property child by browse name in the
 * standard OPC UA namespace and returns null when the child is absent. Each setter finds the same
 * child and throws an unchecked RuntimeException when it is absent. No state is kept between
 * calls.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.AuditHistoryValueUpdateEventType;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.PerformUpdateType;

public abstract class AuditHistoryValueUpdateEventTypeImplBase extends AuditHistoryUpdateEventTypeImpl implements AuditHistoryValueUpdateEventType {
    /**
     * @param addressSpace
     *            the context (address space) in which the object resides
     */
    protected AuditHistoryValueUpdateEventTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }

    @Override
    @Mandatory
    public UaProperty getUpdatedNodeNode() {
        // Both UpdatedNode accessors below go through this lookup, so a null here makes the getter
        // return null and the setter throw.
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
        // Reads the enum as an Integer code and maps it with PerformUpdateType.valueOf. A stored
        // value of any other type fails the cast with ClassCastException.
        return PerformUpdateType.valueOf((Integer)node.getValue().getValue().getValue());
    }

    @Override
    @Mandatory
    public void setPerformInsertReplace(PerformUpdateType value) throws StatusException {
        UaVariable node;
        if ((node = getPerformInsertReplaceNode())==null)
            throw new RuntimeException("Setting PerformInsertReplace failed, the Optional node does not exist");
        // The enum object goes to setValue as is, while the getter expects an Integer. No Integer
        // conversion happens in this method.
        node.setValue(value);
    }

    @Override
    @Mandatory
    public UaProperty getNewValuesNode() {
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "NewValues"));
    }

    @Override
    @Mandatory
    public DataValue[] getNewValues() {
        UaProperty node;
        if ((node = getNewValuesNode())==null)
            return null;
        // NewValues and OldValues both use DataValue arrays here, so each element carries its own
        // value, status and timestamps.
        return (DataValue[])node.getValue().getValue().getValue();
    }

    @Override
    @Mandatory
    public void setNewValues(DataValue[] value) throws StatusException {
        UaVariable node;
        if ((node = getNewValuesNode())==null)
            throw new RuntimeException("Setting NewValues failed, the Optional node does not exist");
        // Each call replaces the whole array. No method here changes a single element.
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
