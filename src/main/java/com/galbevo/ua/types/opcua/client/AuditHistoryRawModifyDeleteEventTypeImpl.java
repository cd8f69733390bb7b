/*
 * Concrete client class bound to the type definition id in its annotation. All of its accessors
 * come from AuditHistoryRawModifyDeleteEventTypeImplBase.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * AuditHistoryRawModifyDeleteEventType
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=3014")
public class AuditHistoryRawModifyDeleteEventTypeImpl extends AuditHistoryRawModifyDeleteEventTypeImplBase {
    public AuditHistoryRawModifyDeleteEventTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        // Forwards all four arguments unchanged. The class keeps no state of its own.
        super(addressSpace, nodeId, browseName, displayName);
    }
}
