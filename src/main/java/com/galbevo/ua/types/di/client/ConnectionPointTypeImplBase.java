package com.galbevo.ua.types.di.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.types.di.ConnectionPointType;
import com.galbevo.ua.types.di.FunctionalGroupType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Extends the topology element client class, so it inherits those members and adds only the
 * NetworkAddress accessor.
 */
public abstract class ConnectionPointTypeImplBase extends TopologyElementTypeImpl implements ConnectionPointType {
    protected ConnectionPointTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }

    /**
     * The NetworkAddress is an ObjectType that is a FunctionalGroup. All Devices that
     * connect to a network should provide a NetworkAddress FunctionalGroupType within
     * the ConnectionPoint Type.
     * @return the Mandatory node for generating a Browsename of the node
     */
    @Override
    @Mandatory()
    public FunctionalGroupType getNetworkAddressNode() {
        // The browse name comes from the DI namespace URI. A component that is not a
        // FunctionalGroupType makes the cast throw ClassCastException, and no null check is made
        // here.
        return (FunctionalGroupType)getComponent(this.getQualifiedName("http://opcfoundation.org/UA/DI/", "NetworkAddress"));
    }
}
