package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

/**
 * BaseDataVariableType is used as the base type for all data variables. It
 * adds no properties to the BaseVariableType.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=63")
public interface BaseDataVariableType extends BaseVariableType {
}
