/*
 * Concrete class for audit events. It adds only the TypeDefinitionId annotation, a namespace URI
 * and numeric identifier, to the inherited accessors, and forwards its constructor arguments
 * unchanged.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/** @see com.galbevo.ua.types.opcua.AuditEventType */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2052")
public class AuditEventTypeImpl extends AuditEventTypeImplBase {

  public AuditEventTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
