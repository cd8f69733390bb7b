/*
 * Concrete client-side node class for non-transparent redundancy, bound by its TypeDefinitionId
 * annotation to a type in the OPC UA namespace. All behaviour is inherited.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * class NonTransparentRedundancyType 
 * @see com.galbevo.ua.types.opcua.NonTransparentRedundancyType
 **/
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2039")
public class NonTransparentRedundancyTypeImpl extends NonTransparentRedundancyTypeImplBase {
    /**
     * Hands the address space and the node's id, browse name and display name unchanged to the
     * base constructor.
     */
    public NonTransparentRedundancyTypeImpl(final AddressSpace addressSpace,
        final NodeId nodeId, final QualifiedName browseName, final LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }
}
