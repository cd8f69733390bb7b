/*
 * Concrete client class for Y array items, tied by its annotation to a type definition node given
 * by namespace URI and numeric id; it only forwards construction to its abstract base.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Defines the geometric definition of an Y array.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12029")
public class YArrayItemTypeImpl
    extends YArrayItemTypeImplBase
{

  public YArrayItemTypeImpl(AddressSpace addressSpace, NodeId nodeId,
                            QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

}
