/*
 * Abstract base for vendor server info nodes that adds no properties or methods: it only fixes the
 * parent class and the implemented interface, so its behaviour comes from the base object type.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.VendorServerInfoType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * The type used for VendorServerInfo
 */
public abstract class VendorServerInfoTypeImplBase
    extends BaseObjectTypeImpl
    implements VendorServerInfoType
{

  protected VendorServerInfoTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
                                         QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }


}
