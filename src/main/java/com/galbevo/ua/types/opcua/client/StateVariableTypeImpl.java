/*
 * Concrete client proxy for a state variable that inherits the Id, Name, Number and
 * EffectiveDisplayName property accessors, with Id returned uncast as a plain Object.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * The annotation ties this class to one type definition through a namespace URI and a numeric id.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2755")
public class StateVariableTypeImpl extends StateVariableTypeImplBase {

  /**
   * Public constructor that forwards its arguments to the protected base constructor.
   */
  public StateVariableTypeImpl(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

}
