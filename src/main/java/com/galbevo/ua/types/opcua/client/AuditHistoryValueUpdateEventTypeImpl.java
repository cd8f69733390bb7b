/*
 * Concrete client class bound to the type definition id in its annotation. All of its property
 * access comes from AuditHistoryValueUpdateEventTypeImplBase.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * AuditHistoryValueUpdateEventType
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=3006")
public class AuditHistoryValueUpdateEventTypeImpl extends AuditHistoryValueUpdateEventTypeImplBase {
    public AuditHistoryValueUpdateEventTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        // Passes the arguments on unchanged. No fields are added here.
        super(addressSpace, nodeId, browseName, displayName);
    }
}
