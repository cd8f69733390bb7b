/*
 * Adds typed access to one property, ParameterDataTypeId, which holds a NodeId, on top of
 * AuditUpdateEventTypeImpl. On each call the getter finds the property child by browse name in the
 * standard OPC UA namespace and returns null if it is missing. In that case the setter throws an
 * unchecked RuntimeException; otherwise it writes through the node.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.AuditHistoryUpdateEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class AuditHistoryUpdateEventTypeImplBase extends AuditUpdateEventTypeImpl implements AuditHistoryUpdateEventType {
    /**
     * @param addressSpace
     *            the context (address space) in which the object resides
     */
    protected AuditHistoryUpdateEventTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }

    @Override
    @Mandatory
    public UaProperty getParameterDataTypeIdNode() {
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ParameterDataTypeId"));
    }

    @Override
    @Mandatory
    public NodeId getParameterDataTypeId() {
        UaProperty node;
        if ((node = getParameterDataTypeIdNode())==null)
            return null;
        // A stored object that is not a NodeId fails this cast with ClassCastException. Callers
        // must treat null as either a missing property or a null stored value.
        return (NodeId)node.getValue().getValue().getValue();
    }

    @Override
    @Mandatory
    public void setParameterDataTypeId(NodeId value) throws StatusException {
        UaVariable node;
        if ((node = getParameterDataTypeIdNode())==null)
            throw new RuntimeException("Setting ParameterDataTypeId failed, the Optional node does not exist");
        node.setValue(value);
    }


}
