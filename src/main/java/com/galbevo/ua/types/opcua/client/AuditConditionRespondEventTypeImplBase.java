/*
 * Gives a client-side respond audit event node typed access to its SelectedResponse property,
 * built on AuditConditionEventTypeImpl. The node getter finds the property by the standard
 * namespace URI and browse name. The value getter and the setter both go through that node getter.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.AuditConditionRespondEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class AuditConditionRespondEventTypeImplBase extends AuditConditionEventTypeImpl implements AuditConditionRespondEventType {
    protected AuditConditionRespondEventTypeImplBase(final AddressSpace addressSpace, final NodeId nodeId, final QualifiedName typeName,
            final LocalizedText displayName) {
        super(addressSpace, nodeId, typeName, displayName);
    }

    @Override
    @Mandatory
    public UaProperty getSelectedResponseNode() {
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "SelectedResponse"));
    }

    @Override
    @Mandatory
    public Integer getSelectedResponse() {
        final UaProperty node = getSelectedResponseNode();
        Object value = null;
        // No node means no response is readable, so null is returned instead of throwing.
        if (node == null) {
            return null;
        }
        // The raw value must be an Integer; a different numeric type, such as a Long, fails this
        // cast with ClassCastException.
        value = (Integer) node.getValue().getValue().getValue();

        return (Integer) value;
    }

    @Override
    @Mandatory
    public void setSelectedResponse(final Integer value) throws StatusException {
        final UaVariable node = getSelectedResponseNode();
        // Writing needs an existing node; without one the call throws an unchecked
        // RuntimeException.
        if (node == null) {
            throw new RuntimeException("Setting SelectedResponse failed, the Optional node does not exist");
        }
        node.setValue(value);
    }
}
