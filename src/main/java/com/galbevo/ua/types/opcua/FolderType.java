package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

/**
 * A FolderType is an Object used to organize other Objects.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=61")
public interface FolderType extends BaseObjectType {
}
