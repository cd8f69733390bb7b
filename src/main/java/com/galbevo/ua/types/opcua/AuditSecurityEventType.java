/*
 * Adds no members; AuditSessionEventType builds on this AuditEventType subtype.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2058")
public interface AuditSecurityEventType extends AuditEventType {
}
