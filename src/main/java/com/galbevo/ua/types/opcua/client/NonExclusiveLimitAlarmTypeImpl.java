/*
 * Concrete client-side node class for a non-exclusive limit alarm. It declares no members of its
 * own: the TypeDefinitionId annotation binds it to a type definition in the OPC UA namespace, and
 * all state accessors come from its abstract base.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * class NonExclusiveLimitAlarmType 
 * @see com.galbevo.ua.types.opcua.NonExclusiveLimitAlarmType
 **/
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=9906")
public class NonExclusiveLimitAlarmTypeImpl extends NonExclusiveLimitAlarmTypeImplBase {
    /**
     * Takes the owning address space plus the node's id, browse name and display name, and
     * forwards all four unchanged to the base constructor.
     */
    public NonExclusiveLimitAlarmTypeImpl(final AddressSpace addressSpace,
        final NodeId nodeId, final QualifiedName browseName, final LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }
}
