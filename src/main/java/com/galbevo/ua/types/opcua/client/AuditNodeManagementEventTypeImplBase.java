/*
 * Intermediate base for the node management audit event class that declares no properties of its
 * own. All of its behaviour comes from AuditEventTypeImpl, and the constructor only forwards its
 * four arguments.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.AuditNodeManagementEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class AuditNodeManagementEventTypeImplBase extends AuditEventTypeImpl implements AuditNodeManagementEventType {
    /**
     * @param addressSpace
     *            the context (address space) in which the object resides
     */
    protected AuditNodeManagementEventTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }
}
