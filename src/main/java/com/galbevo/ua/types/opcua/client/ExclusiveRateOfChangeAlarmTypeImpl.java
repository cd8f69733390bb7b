package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A alarm limit that latches the active states of the alarm based on the rate
 * of change of a data value.
 */
@com.galbevo.ua.TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=9623")
public class ExclusiveRateOfChangeAlarmTypeImpl extends ExclusiveRateOfChangeAlarmTypeImplBase {

  /**
   * Only forwards to ExclusiveRateOfChangeAlarmTypeImplBase; the type definition is declared by
   * the class annotation.
   */
  public ExclusiveRateOfChangeAlarmTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
