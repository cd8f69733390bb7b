/*
 * Gives the client view of a DI topology element. Each getter asks the inherited getComponent for
 * the child whose name is built from the DI namespace URI and a fixed browse name, then casts that
 * child to the declared type. The class holds no fields, so nothing is cached and every call
 * repeats the lookup.
 */
package com.galbevo.ua.types.di.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.types.di.FunctionalGroupType;
import com.galbevo.ua.types.di.LockingServicesType;
import com.galbevo.ua.types.di.TopologyElementType;
import com.galbevo.ua.types.opcua.BaseObjectType;
import com.galbevo.ua.types.opcua.client.BaseObjectTypeImpl;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Client side of the DI TopologyElementType: the ParameterSet, MethodSet, Identification and Lock
 * components, looked up by browse name in the DI namespace.
 */
public abstract class TopologyElementTypeImplBase extends BaseObjectTypeImpl implements TopologyElementType {
    protected TopologyElementTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }

    @Override
    @Optional
    public BaseObjectType getParameterSetNode() {
        // The child is cast only to BaseObjectType, because the interface gives the ParameterSet
        // no narrower DI type.
        return (BaseObjectType)getComponent(this.getQualifiedName("http://opcfoundation.org/UA/DI/", "ParameterSet"));
    }

    @Override
    @Optional
    public BaseObjectType getMethodSetNode() {
        // This works the same way as getParameterSetNode, only with the MethodSet browse name.
        return (BaseObjectType)getComponent(this.getQualifiedName("http://opcfoundation.org/UA/DI/", "MethodSet"));
    }

    @Override
    @Optional
    public FunctionalGroupType getIdentificationNode() {
        // The Identification child must implement FunctionalGroupType, otherwise the cast throws
        // ClassCastException.
        return (FunctionalGroupType)getComponent(this.getQualifiedName("http://opcfoundation.org/UA/DI/", "Identification"));
    }

    @Override
    @Optional
    public LockingServicesType getLockNode() {
        // This is the same lookup as NetworkTypeImplBase.getLockNode, so a change to the name or
        // namespace belongs in both.
        return (LockingServicesType)getComponent(this.getQualifiedName("http://opcfoundation.org/UA/DI/", "Lock"));
    }
}
