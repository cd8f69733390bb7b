/*
 * Gives a client-side shelving audit event node typed access to its ShelvingTime property, on top
 * of AuditConditionEventTypeImpl. Both the value getter and the setter reach the property through
 * the node getter, which resolves it by namespace URI and browse name.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.AuditConditionShelvingEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class AuditConditionShelvingEventTypeImplBase extends AuditConditionEventTypeImpl implements AuditConditionShelvingEventType {
    protected AuditConditionShelvingEventTypeImplBase(final AddressSpace addressSpace, final NodeId nodeId, final QualifiedName typeName,
            final LocalizedText displayName) {
        super(addressSpace, nodeId, typeName, displayName);
    }

    @Override
    @Mandatory
    public UaProperty getShelvingTimeNode() {
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ShelvingTime"));
    }

    @Override
    @Mandatory
    public Double getShelvingTime() {
        final UaProperty node = getShelvingTimeNode();
        Object value = null;
        // A missing node reads as null rather than as zero.
        if (node == null) {
            return null;
        }
        // The value must be boxed as a Double; an Integer or a Float stored there makes this cast
        // throw ClassCastException.
        value = (Double) node.getValue().getValue().getValue();

        return (Double) value;
    }

    @Override
    @Mandatory
    public void setShelvingTime(final Double value) throws StatusException {
        final UaVariable node = getShelvingTimeNode();
        // The setter refuses to proceed without a node and throws an unchecked RuntimeException.
        if (node == null) {
            throw new RuntimeException("Setting ShelvingTime failed, the Optional node does not exist");
        }
        node.setValue(value);
    }
}
