/*
 * Gives the client view of the DI UI element. Unlike the other DI client bases, it extends
 * BaseVariableTypeImpl, because this type is a variable and not an object.
 */
package com.galbevo.ua.types.di.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.di.UIElementType;
import com.galbevo.ua.types.opcua.client.BaseVariableTypeImpl;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Client side of the DI UIElementType, a variable type. It adds no members to the base variable type.
 */
public abstract class UIElementTypeImplBase extends BaseVariableTypeImpl implements UIElementType {
    /**
     * Forwards the address space, node id and both names unchanged to BaseVariableTypeImpl.
     */
    protected UIElementTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }
}
