/*
 * Binds the open-secure-channel audit event type to its type definition node through the
 * annotation and passes its constructor arguments up. All property accessors come from the
 * abstract base it extends.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2060")
public class AuditOpenSecureChannelEventTypeImpl
  extends AuditOpenSecureChannelEventTypeImplBase {
  public AuditOpenSecureChannelEventTypeImpl(AddressSpace addressSpace,
      NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
