/*
 * Gives client code a typed view of a server-redundancy object. The RedundancySupport property is
 * looked up by browse name in the standard OPC UA namespace. Reading unwraps its stored value into
 * the RedundancySupport enum, and writing goes back through the same lookup.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.ServerRedundancyType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.RedundancySupport;

/**
 * Abstract, so a concrete subclass is what gets instantiated; node identity and naming stay with
 * BaseObjectTypeImpl.
 */
public abstract class ServerRedundancyTypeImplBase extends BaseObjectTypeImpl
        implements ServerRedundancyType {

    protected ServerRedundancyTypeImplBase(final AddressSpace addressSpace,
            final NodeId nodeId, final QualifiedName browseName,
            final LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }

    /**
     * <b>RedundancySupport</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerRedundancyType#getRedundancySupportNode()}.
     *
     * @return the node, or null if it does not exist
     */
    @Mandatory
    @Override
    public UaProperty getRedundancySupportNode() {
        // Both the getter and the setter resolve the node through this lookup, so changing the
        // browse name here affects both.
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "RedundancySupport"));
    }

    /**
     * <b>RedundancySupport</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerRedundancyType#getRedundancySupport()}.
     *
     * @return the property value, or null if it does not exist
     */
    @Mandatory
    @Override
    public RedundancySupport getRedundancySupport() {
        final UaProperty p = getRedundancySupportNode();
        // A missing property gives null here, whereas the setter throws instead.
        if (p==null) {
            return null;
        }
        // Unwraps the nested value holders down to the raw object, which must be an Integer, or
        // the cast throws ClassCastException before the enum conversion.
        return RedundancySupport.valueOf((Integer)p.getValue().getValue().getValue());
    }

    /**
     * <b>RedundancySupport</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerRedundancyType#setRedundancySupport}.
     *
     * @param value
     * @throws StatusException if call to server failed
     */
    @Mandatory
    @Override
    public void setRedundancySupport(final RedundancySupport value) throws StatusException {
        final UaVariable node = getRedundancySupportNode();
        if (node==null) {
            throw new RuntimeException("Setting RedundancySupport failed, the Optional node does not exist");
        }
        // A StatusException from the write is not caught here and reaches the caller.
        node.setValue(value);
    }
}
