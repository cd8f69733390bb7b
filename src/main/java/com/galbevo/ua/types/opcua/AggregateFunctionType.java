package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

/**
 * Type definition for AggregateFunctionType interface
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2340")
public interface AggregateFunctionType extends
    BaseObjectType {

}
