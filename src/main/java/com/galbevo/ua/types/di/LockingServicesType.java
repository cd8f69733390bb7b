package com.galbevo.ua.types.di;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.types.opcua.BaseObjectType;

/**
 * The LockingServicesType gives a client exclusive access to a topology element.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/DI/;i=6388")
public interface LockingServicesType extends BaseObjectType {
}
