/*
 * Concrete client-side node class bound by its TypeDefinitionId annotation to a type in the OPC UA
 * namespace. It declares no members and relies on OperationLimitsTypeImplBase for its behaviour.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * class OperationLimitsType 
 * @see com.galbevo.ua.types.opcua.OperationLimitsType
 **/
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11564")
public class OperationLimitsTypeImpl extends OperationLimitsTypeImplBase {
    /**
     * Passes the address space and the node's id, browse name and display name unchanged to
     * OperationLimitsTypeImplBase.
     */
    public OperationLimitsTypeImpl(final AddressSpace addressSpace,
        final NodeId nodeId, final QualifiedName browseName, final LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }
}
