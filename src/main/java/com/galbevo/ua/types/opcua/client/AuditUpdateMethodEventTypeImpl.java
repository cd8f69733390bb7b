/*
 * Binds the method-update audit event type to its type definition node through the annotation.
 * This concrete class is also the one the update-state event base extends.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2127")
public class AuditUpdateMethodEventTypeImpl
  extends AuditUpdateMethodEventTypeImplBase {
  public AuditUpdateMethodEventTypeImpl(AddressSpace addressSpace,
      NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
