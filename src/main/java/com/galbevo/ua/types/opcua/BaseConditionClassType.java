package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

/**
 * BaseConditionClass defines the nodes and references that are common to all
 * ConditionClasses in an address space.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11163")
public interface BaseConditionClassType extends BaseObjectType {
}
