/*
 * Concrete class for delete-nodes audit events. It adds no behaviour of its own; the
 * TypeDefinitionId annotation ties the inherited accessors to a type definition, given as a
 * namespace URI and a numeric identifier.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/** @see com.galbevo.ua.types.opcua.AuditDeleteNodesEventType */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2093")
public class AuditDeleteNodesEventTypeImpl extends AuditDeleteNodesEventTypeImplBase {

  public AuditDeleteNodesEventTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
