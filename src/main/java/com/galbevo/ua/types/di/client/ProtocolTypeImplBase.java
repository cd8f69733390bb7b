/*
 * Gives the client view of a DI protocol, taking all behaviour from BaseObjectTypeImpl and adding
 * only the ProtocolType interface.
 */
package com.galbevo.ua.types.di.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.di.ProtocolType;
import com.galbevo.ua.types.opcua.client.BaseObjectTypeImpl;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Client side of the DI ProtocolType. It adds no members to the base object type.
 */
public abstract class ProtocolTypeImplBase extends BaseObjectTypeImpl implements ProtocolType {
    /**
     * Forwards the address space, node id and both names unchanged to BaseObjectTypeImpl.
     */
    protected ProtocolTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }
}
