/*
 * Abstract link placing the SystemOffNormalAlarmType interface under OffNormalAlarmTypeImpl that
 * declares only a constructor, so all members are inherited.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.SystemOffNormalAlarmType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Abstract, so instances come only from a subclass such as SystemOffNormalAlarmTypeImpl.
 */
public abstract class SystemOffNormalAlarmTypeImplBase
    extends OffNormalAlarmTypeImpl implements SystemOffNormalAlarmType {

  /**
   * Forwards identity arguments unchanged to OffNormalAlarmTypeImpl.
   */
  protected SystemOffNormalAlarmTypeImplBase(AddressSpace addressSpace,
      NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
