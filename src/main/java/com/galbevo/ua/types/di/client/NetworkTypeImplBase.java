/*
 * Gives the client view of a DI network, whose one extra member, the optional Lock, is fetched by
 * browse name on each request.
 */
package com.galbevo.ua.types.di.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.types.di.LockingServicesType;
import com.galbevo.ua.types.di.NetworkType;
import com.galbevo.ua.types.opcua.client.BaseObjectTypeImpl;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Client side of the DI NetworkType, with its optional Lock component.
 */
public abstract class NetworkTypeImplBase extends BaseObjectTypeImpl implements NetworkType {
    protected NetworkTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }

    @Override
    @Optional
    public LockingServicesType getLockNode() {
        // Builds the name from the DI namespace URI rather than an index, then casts the result,
        // so a Lock child of another type throws ClassCastException.
        return (LockingServicesType)getComponent(this.getQualifiedName("http://opcfoundation.org/UA/DI/", "Lock"));
    }
}
