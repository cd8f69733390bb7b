/*
 * Binds the program-transition audit event type to its type definition node through the
 * annotation. It only passes its constructor arguments to the abstract base that holds the
 * accessors.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11856")
public class AuditProgramTransitionEventTypeImpl
  extends AuditProgramTransitionEventTypeImplBase {
  public AuditProgramTransitionEventTypeImpl(AddressSpace addressSpace,
      NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
