/*
 * Base server node for the DI TopologyElementType that exposes four optional components,
 * ParameterSet, MethodSet, Identification and Lock, each looked up by browse name in the DI
 * namespace. After creation it runs the inherited setup and then the afterCreate step of each
 * child in a fixed order.
 */
package com.galbevo.ua.types.di.server;

import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.di.TopologyElementType;
import com.galbevo.ua.types.opcua.server.BaseObjectTypeNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Base server node of the <b>TopologyElementType</b> type.
 *
 * @see TopologyElementType
 */
public abstract class TopologyElementTypeNodeBase extends BaseObjectTypeNode implements TopologyElementType {
  protected TopologyElementTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName,
                                        LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  @Override
  public void afterCreate() {
    super.afterCreate();
    // The order is ParameterSet, MethodSet, Identification, Lock, and every step comes after the
    // parent's own setup.
    callAfterCreateIfExists(getParameterSetNode());
    callAfterCreateIfExists(getMethodSetNode());
    callAfterCreateIfExists(getIdentificationNode());
    callAfterCreateIfExists(getLockNode());
  }

  @Optional
  @Override
  public BaseObjectTypeNode getParameterSetNode() {
    // ParameterSet and MethodSet are typed only as generic object nodes, so callers must cast
    // further to reach specific members.
    return (BaseObjectTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/DI/", "ParameterSet"));
  }

  @Optional
  @Override
  public BaseObjectTypeNode getMethodSetNode() {
    return (BaseObjectTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/DI/", "MethodSet"));
  }

  @Optional
  @Override
  public FunctionalGroupTypeNode getIdentificationNode() {
    // Cast to FunctionalGroupTypeNode; a component of another type under this name throws
    // ClassCastException.
    return (FunctionalGroupTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/DI/", "Identification"));
  }

  @Optional
  @Override
  public LockingServicesTypeNode getLockNode() {
    return (LockingServicesTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/DI/", "Lock"));
  }
}
