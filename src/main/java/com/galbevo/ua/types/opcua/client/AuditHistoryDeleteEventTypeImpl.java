/*
 * Concrete class for history delete audit events. It only tags the inherited accessors with a
 * TypeDefinitionId, a namespace URI plus numeric identifier, and forwards its four constructor
 * arguments unchanged.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/** @see com.galbevo.ua.types.opcua.AuditHistoryDeleteEventType */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=3012")
public class AuditHistoryDeleteEventTypeImpl extends AuditHistoryDeleteEventTypeImplBase {

  public AuditHistoryDeleteEventTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
