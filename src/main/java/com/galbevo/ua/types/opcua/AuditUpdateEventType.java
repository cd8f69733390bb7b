/*
 * Adds no members; AuditHistoryUpdateEventType and AuditWriteUpdateEventType both extend this
 * AuditEventType subtype.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2099")
public interface AuditUpdateEventType extends AuditEventType {
}
