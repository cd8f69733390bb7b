package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

/**
 * A type information interface for TrustListUpdatedAuditEventType.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12561")
public interface TrustListUpdatedAuditEventType extends AuditUpdateMethodEventType {
}
