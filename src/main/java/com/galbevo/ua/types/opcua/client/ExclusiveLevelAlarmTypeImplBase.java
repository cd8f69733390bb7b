package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.ExclusiveLevelAlarmType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * An alarm that compares a value with a high or low limit and that latches its
 * active states.
 */
public abstract class ExclusiveLevelAlarmTypeImplBase extends ExclusiveLimitAlarmTypeImpl implements ExclusiveLevelAlarmType {
  /**
   * Adds no members; limits and the exclusive limit state come from ExclusiveLimitAlarmTypeImpl.
   */
  protected ExclusiveLevelAlarmTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

}
