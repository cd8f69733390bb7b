/*
 * Abstract layer that places discrete alarms under AlarmConditionTypeImpl and the
 * DiscreteAlarmType interface, adding no accessors or state of its own.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.DiscreteAlarmType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Every member comes from AlarmConditionTypeImpl.
 */
public abstract class DiscreteAlarmTypeImplBase extends AlarmConditionTypeImpl implements DiscreteAlarmType {
  /**
   * Protected, so only subclasses such as DiscreteAlarmTypeImpl can build one.
   */
  protected DiscreteAlarmTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

}
