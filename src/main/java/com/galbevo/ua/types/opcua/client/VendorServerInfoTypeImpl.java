/*
 * Concrete, instantiable client class for vendor server info nodes; its annotation ties it to a
 * type definition node given by namespace URI and numeric id, and it adds no members of its own.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * The type used for VendorServerInfo
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2033")
public class VendorServerInfoTypeImpl
    extends VendorServerInfoTypeImplBase
{

  public VendorServerInfoTypeImpl(AddressSpace addressSpace, NodeId nodeId,
                                  QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

}
