package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Client side implementation of the HistoryServerCapabilitiesType.
 * <p>
 * <b>Namespace:</b>
 * <blockquote>
 * <a href="http://opcfoundation.org/UA/">http://opcfoundation.org/UA/</a>
 * </blockquote>
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2330")
public class HistoryServerCapabilitiesTypeImpl extends HistoryServerCapabilitiesTypeImplBase {

  /**
   * Create an instance of a HistoryServerCapabilitiesType
   *
   */
  public HistoryServerCapabilitiesTypeImpl(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    // This only delegates to the base class. What the class adds is the TypeDefinitionId binding
    // to node i=2330 in the standard namespace.
    super(addressSpace, nodeId, browseName, displayName);
  }
}
