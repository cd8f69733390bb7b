/*
 * Abstract layer for the non-exclusive level alarm node that declares no members of its own. Its
 * afterCreate runs only the inherited setup, so the limit alarm's state components are the ones
 * that get initialised.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.NonExclusiveLevelAlarmType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class NonExclusiveLevelAlarmTypeNodeBase extends NonExclusiveLimitAlarmTypeNode
    implements NonExclusiveLevelAlarmType {

  protected NonExclusiveLevelAlarmTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  @Override
  public void afterCreate() {
    super.afterCreate();
  }
}
