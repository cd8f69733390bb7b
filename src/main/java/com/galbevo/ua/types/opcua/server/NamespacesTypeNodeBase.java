/*
 * Maps the OPC UA NamespacesType onto a server object node and adds lookup of its optional
 * AddressSpaceFile component. afterCreate runs the inherited setup first, then hands that
 * component, which may be null, to callAfterCreateIfExists.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.NamespacesType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class NamespacesTypeNodeBase extends BaseObjectTypeNode implements NamespacesType {

  protected NamespacesTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  @Override
  public void afterCreate() {
    super.afterCreate();
    callAfterCreateIfExists(getAddressSpaceFileNode());
  }

  @Override
  @Optional
  public com.galbevo.ua.types.opcua.server.AddressSpaceFileTypeNode getAddressSpaceFileNode() {
    return (com.galbevo.ua.types.opcua.server.AddressSpaceFileTypeNode) this
        .getComponent(getQualifiedName("http://opcfoundation.org/UA/", "AddressSpaceFile"));
  }
}
