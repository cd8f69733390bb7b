/*
 * Base server node for the DI NetworkType that gives typed access to its optional Lock component
 * and, after creation, runs that component's afterCreate step following the inherited one.
 */
package com.galbevo.ua.types.di.server;

import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.di.NetworkType;
import com.galbevo.ua.types.opcua.server.BaseObjectTypeNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Base server node of the <b>NetworkType</b> type.
 *
 * @see NetworkType
 */
public abstract class NetworkTypeNodeBase extends BaseObjectTypeNode implements NetworkType {
  protected NetworkTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  @Override
  public void afterCreate() {
    super.afterCreate();
    // Runs after the inherited setup, so the Lock child is initialised only once the parent's own
    // setup is done.
    callAfterCreateIfExists(getLockNode());
  }

  @Optional
  @Override
  public LockingServicesTypeNode getLockNode() {
    // Found by browse name "Lock" in the DI namespace; the cast throws ClassCastException if a
    // node of another type sits under that name.
    return (LockingServicesTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/DI/", "Lock"));
  }
}
