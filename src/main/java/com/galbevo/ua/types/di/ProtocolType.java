package com.galbevo.ua.types.di;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.types.opcua.BaseObjectType;

/**
 * The ProtocolType represents the protocol of a network or connection point.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/DI/;i=1006")
public interface ProtocolType extends BaseObjectType {
}
