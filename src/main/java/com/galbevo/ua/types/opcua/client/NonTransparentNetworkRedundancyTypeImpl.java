/*
 * Concrete client-side node class for non-transparent network redundancy. It has no members of its
 * own, and the TypeDefinitionId annotation ties it to a type in the OPC UA namespace.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * class NonTransparentNetworkRedundancyType 
 * @see com.galbevo.ua.types.opcua.NonTransparentNetworkRedundancyType
 **/
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11945")
public class NonTransparentNetworkRedundancyTypeImpl extends NonTransparentNetworkRedundancyTypeImplBase {
    /**
     * Passes the owning address space and the node's id, browse name and display name unchanged to
     * the base constructor.
     */
    public NonTransparentNetworkRedundancyTypeImpl(final AddressSpace addressSpace,
        final NodeId nodeId, final QualifiedName browseName, final LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }
}
