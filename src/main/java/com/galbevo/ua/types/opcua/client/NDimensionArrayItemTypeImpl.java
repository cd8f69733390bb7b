/*
 * Concrete client-side class for n-dimensional array item nodes; it only forwards its constructor
 * arguments to the base class, which supplies the AxisDefinition accessors, and carries its
 * standard type definition id.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12068")
public class NDimensionArrayItemTypeImpl extends NDimensionArrayItemTypeImplBase {

  public NDimensionArrayItemTypeImpl(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
