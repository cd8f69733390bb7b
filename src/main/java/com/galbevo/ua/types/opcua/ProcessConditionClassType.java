package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

/**
 * A ConditionClass for conditions belonging to the Process category.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11164")
public interface ProcessConditionClassType extends BaseConditionClassType {
}
