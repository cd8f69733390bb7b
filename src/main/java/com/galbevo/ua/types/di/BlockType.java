package com.galbevo.ua.types.di;

import com.galbevo.ua.TypeDefinitionId;

/**
 * The BlockType is the base of the function blocks of a device.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/DI/;i=1003")
public interface BlockType extends TopologyElementType {
}
