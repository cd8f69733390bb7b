/*
 * Concrete client-side class for the progress event type, tied by its annotation to the type
 * definition id shown, with all behavior inherited from its base.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * An event that provides progress updates.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11436")
public class ProgressEventTypeImpl extends ProgressEventTypeImplBase {
  /**
   * Passes every argument unchanged to the base constructor and adds no state or checks of its
   * own.
   */
  public ProgressEventTypeImpl(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
