/*
 * Abstract layer for the non-exclusive rate-of-change alarm node that declares no members of its
 * own. afterCreate only defers to the inherited limit alarm setup, which initialises the
 * ActiveState and limit state components.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.NonExclusiveRateOfChangeAlarmType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class NonExclusiveRateOfChangeAlarmTypeNodeBase extends NonExclusiveLimitAlarmTypeNode
    implements NonExclusiveRateOfChangeAlarmType {

  protected NonExclusiveRateOfChangeAlarmTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  @Override
  public void afterCreate() {
    super.afterCreate();
  }
}
