package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * The two states of the state machine are related to a boolean value. The True
 * or False state is associated with a literal text value, which explains the
 * meaning of the state.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=8995")
public class TwoStateVariableTypeImpl
    extends TwoStateVariableTypeImplBase
{

  /**
   * The instantiable form of the abstract base, with every property accessor inherited.
   * TypeDefinitionId binds this class to the standard type node.
   */
  public TwoStateVariableTypeImpl(AddressSpace addressSpace, NodeId nodeId,
                                  QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

}
