package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * An alarm that compares a value with a high or low limit and that latches its
 * active states.
 */
@com.galbevo.ua.TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=9482")
public class ExclusiveLevelAlarmTypeImpl extends ExclusiveLevelAlarmTypeImplBase {

  /**
   * Only forwards to ExclusiveLevelAlarmTypeImplBase; the type definition is declared by the class
   * annotation.
   */
  public ExclusiveLevelAlarmTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
