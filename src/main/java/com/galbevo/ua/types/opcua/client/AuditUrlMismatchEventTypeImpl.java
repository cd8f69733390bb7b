/*
 * Binds the URL-mismatch audit event type to its type definition node through the annotation. Its
 * constructor forwards all four arguments to AuditUrlMismatchEventTypeImplBase.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2748")
public class AuditUrlMismatchEventTypeImpl
  extends AuditUrlMismatchEventTypeImplBase {
  public AuditUrlMismatchEventTypeImpl(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
