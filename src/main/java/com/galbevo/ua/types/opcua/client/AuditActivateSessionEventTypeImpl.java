/*
 * Concrete client-side audit event node for session activation that adds nothing to its base
 * beyond binding the class to a type definition id.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Records the type definition node id, in the standard OPC UA namespace, that this class is
 * registered for.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2075")
public class AuditActivateSessionEventTypeImpl extends AuditActivateSessionEventTypeImplBase {
    public AuditActivateSessionEventTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }

}
