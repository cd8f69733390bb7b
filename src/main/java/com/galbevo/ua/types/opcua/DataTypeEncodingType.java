package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

/** Defines the type used for descriptions of data type encodings.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=76")
public interface DataTypeEncodingType extends BaseObjectType {}
