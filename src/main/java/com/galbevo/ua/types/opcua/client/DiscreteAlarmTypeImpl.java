/*
 * Concrete client-side class for discrete alarm nodes; it only forwards construction to its
 * abstract base, so all behaviour comes from the alarm condition hierarchy.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Binds this class to the type definition given by namespace URI and numeric id.
 */
@com.galbevo.ua.TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=10523")
public class DiscreteAlarmTypeImpl extends DiscreteAlarmTypeImplBase {

  /**
   * The node's identity arrives already resolved.
   */
  public DiscreteAlarmTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
