/*
 * Concrete client proxy for a condition class object, which takes all its behaviour through
 * SystemConditionClassTypeImplBase from BaseConditionClassTypeImpl and adds nothing.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * The namespace URI and numeric id select the type definition that this class is bound to.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11166")
public class SystemConditionClassTypeImpl extends SystemConditionClassTypeImplBase {

  /**
   * Public entry point that forwards its arguments to the protected base.
   */
  public SystemConditionClassTypeImpl(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

}
