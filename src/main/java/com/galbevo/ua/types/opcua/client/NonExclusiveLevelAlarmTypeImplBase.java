/*
 * Adds no members of its own: the non-exclusive level alarm type only inherits the limit alarm
 * behaviour and declares the level alarm interface, passing constructor arguments straight to its
 * superclass.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.NonExclusiveLevelAlarmType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class NonExclusiveLevelAlarmTypeImplBase extends NonExclusiveLimitAlarmTypeImpl implements NonExclusiveLevelAlarmType {

  protected NonExclusiveLevelAlarmTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
