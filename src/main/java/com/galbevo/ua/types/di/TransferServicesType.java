package com.galbevo.ua.types.di;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.types.opcua.BaseObjectType;

/**
 * The TransferServicesType transfers parameters between a device and the server.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/DI/;i=6526")
public interface TransferServicesType extends BaseObjectType {
}
