package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.ExclusiveRateOfChangeAlarmType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A alarm limit that latches the active states of the alarm based on the rate
 * of change of a data value.
 */
public abstract class ExclusiveRateOfChangeAlarmTypeImplBase extends ExclusiveLimitAlarmTypeImpl implements ExclusiveRateOfChangeAlarmType {
  /**
   * Adds no members; the ActiveState and LimitState accessors are inherited from
   * ExclusiveLimitAlarmTypeImpl.
   */
  protected ExclusiveRateOfChangeAlarmTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
      LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

}
