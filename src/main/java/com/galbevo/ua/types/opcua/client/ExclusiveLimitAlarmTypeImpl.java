/*
 * Concrete client-side class for exclusive limit alarm nodes; it only forwards construction, and
 * the subclasses for level, deviation and rate-of-change alarms extend it.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Records the type definition this class stands for.
 */
@com.galbevo.ua.TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=9341")
public class ExclusiveLimitAlarmTypeImpl extends ExclusiveLimitAlarmTypeImplBase {

  /**
   * Identity values pass straight to the base constructor.
   */
  public ExclusiveLimitAlarmTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
