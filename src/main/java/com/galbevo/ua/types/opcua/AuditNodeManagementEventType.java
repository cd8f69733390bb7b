/*
 * Adds no members; inherits all AuditEventType properties under its own type definition id.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2090")
public interface AuditNodeManagementEventType extends AuditEventType {
}
