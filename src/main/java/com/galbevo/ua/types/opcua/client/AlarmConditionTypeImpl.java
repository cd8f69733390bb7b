/*
 * Concrete client class tied by its type definition id to AlarmConditionType; all behaviour comes
 * from AlarmConditionTypeImplBase, and this class adds only a public constructor.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * This UA TypeDefinition includes commonly used Condition variables to
 * represent an alarm.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2915")
public class AlarmConditionTypeImpl extends AlarmConditionTypeImplBase {

    /**
     * Passes the address space, node id, browse name and display name unchanged to
     * AlarmConditionTypeImplBase.
     */
    public AlarmConditionTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }
}
