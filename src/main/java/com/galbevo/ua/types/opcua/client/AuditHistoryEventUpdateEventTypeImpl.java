/*
 * Concrete client class bound to the type definition id in its annotation. All of its property
 * access comes from AuditHistoryEventUpdateEventTypeImplBase.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * AuditHistoryEventUpdateEventType
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2999")
public class AuditHistoryEventUpdateEventTypeImpl extends AuditHistoryEventUpdateEventTypeImplBase {
    public AuditHistoryEventUpdateEventTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        // Passes the arguments on unchanged. The class adds no state.
        super(addressSpace, nodeId, browseName, displayName);
    }
}
