package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A alarm that compares a value and a setpoint and that latches its active
 * states.
 */
@com.galbevo.ua.TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=9764")
public class ExclusiveDeviationAlarmTypeImpl extends ExclusiveDeviationAlarmTypeImplBase {

  /**
   * Only forwards to ExclusiveDeviationAlarmTypeImplBase; the type definition is declared by the
   * class annotation.
   */
  public ExclusiveDeviationAlarmTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
