package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.UaObject;

/**
 * The BaseObjectType is the base type of all Object instances.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=58")
public interface BaseObjectType extends UaObject, BaseInstanceType {
}
