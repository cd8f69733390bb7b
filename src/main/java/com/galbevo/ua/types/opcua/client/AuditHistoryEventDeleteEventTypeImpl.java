/*
 * Concrete class bound by TypeDefinitionId to a type definition given as a namespace URI and
 * numeric identifier. It defines no members beyond a constructor that passes the address space,
 * node id, browse name and display name straight to its base class.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/** @see com.galbevo.ua.types.opcua.AuditHistoryEventDeleteEventType */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=3022")
public class AuditHistoryEventDeleteEventTypeImpl extends AuditHistoryEventDeleteEventTypeImplBase {

  public AuditHistoryEventDeleteEventTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
