/*
 * Gives client code access to the optional AddressSpaceFile component of a namespaces object node;
 * it has no properties of its own, only that component lookup by browse name in the standard OPC
 * UA namespace.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.types.opcua.AddressSpaceFileType;
import com.galbevo.ua.types.opcua.NamespacesType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class NamespacesTypeImplBase extends BaseObjectTypeImpl implements NamespacesType {

  protected NamespacesTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
      LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  @Optional
  @Override
  public AddressSpaceFileType getAddressSpaceFileNode() {
    // A component of another node type raises ClassCastException.
    return (AddressSpaceFileType)getComponent(getQualifiedName("http://opcfoundation.org/UA/", "AddressSpaceFile"));
  }
}
