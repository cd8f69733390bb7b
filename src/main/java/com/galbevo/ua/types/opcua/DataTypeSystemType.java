package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

/** Defines the type used for descriptions of data type systems.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=75")
public interface DataTypeSystemType extends BaseObjectType {}
