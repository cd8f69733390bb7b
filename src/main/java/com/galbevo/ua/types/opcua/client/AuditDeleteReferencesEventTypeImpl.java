/*
 * Concrete class for delete-references audit events. It only adds a TypeDefinitionId annotation, a
 * namespace URI plus numeric identifier, to the inherited accessors, and passes its four
 * constructor arguments straight to the base class.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/** @see com.galbevo.ua.types.opcua.AuditDeleteReferencesEventType */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2097")
public class AuditDeleteReferencesEventTypeImpl extends AuditDeleteReferencesEventTypeImplBase {

  public AuditDeleteReferencesEventTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
