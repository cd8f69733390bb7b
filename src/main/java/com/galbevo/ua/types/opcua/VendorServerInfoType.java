package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

/**
 * The type definition for the vendor server information.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2033")
public interface VendorServerInfoType extends BaseObjectType {
}
