/*
 * Concrete client class for analyser channel nodes. It adds nothing to its base, and the
 * TypeDefinitionId annotation ties it to the type definition with the namespace URI and numeric id
 * given below.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1003")
public class AnalyserChannelTypeImpl extends AnalyserChannelTypeImplBase {
  public AnalyserChannelTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
      LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
