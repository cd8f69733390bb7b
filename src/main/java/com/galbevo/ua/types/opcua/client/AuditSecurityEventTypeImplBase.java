/*
 * Declares no properties of its own. It links the AuditSecurityEventType interface to the
 * accessors inherited from the audit event class, and the session audit event base builds on it
 * through the concrete subclass.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.AuditSecurityEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class AuditSecurityEventTypeImplBase extends AuditEventTypeImpl
    implements AuditSecurityEventType {
  protected AuditSecurityEventTypeImplBase(AddressSpace addressSpace,
      NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
