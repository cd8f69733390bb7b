package com.galbevo.ua.types.di;

import com.galbevo.ua.TypeDefinitionId;

/**
 * The DeviceType is the base of the field device types.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/DI/;i=1002")
public interface DeviceType extends TopologyElementType {
}
