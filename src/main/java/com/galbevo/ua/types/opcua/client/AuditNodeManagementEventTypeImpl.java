/*
 * Concrete client class bound to the type definition id in its annotation. It inherits everything
 * through AuditNodeManagementEventTypeImplBase.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * AuditNodeManagementEventType
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2090")
public class AuditNodeManagementEventTypeImpl extends AuditNodeManagementEventTypeImplBase {
    public AuditNodeManagementEventTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        // Forwards the arguments unchanged and adds no state.
        super(addressSpace, nodeId, browseName, displayName);
    }
}
