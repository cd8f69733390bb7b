/*
 * Concrete, instantiable form of the confirm audit event node. Its constructor only forwards the
 * address space, node id, type name and display name to AuditConditionConfirmEventTypeImplBase.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * The annotation binds this class to the type definition named by the namespace URI and numeric id
 * in the string.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=8961")
public class AuditConditionConfirmEventTypeImpl extends AuditConditionConfirmEventTypeImplBase {
    public AuditConditionConfirmEventTypeImpl(final AddressSpace addressSpace, final NodeId nodeId,
            final QualifiedName typeName, final LocalizedText displayName) {
        super(addressSpace, nodeId, typeName, displayName);
    }
}
