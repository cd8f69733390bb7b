/*
 * Tagged ADI stream interface extending StreamType, id 1035, no members.
 */
package com.galbevo.ua.types.adi;

import com.galbevo.ua.TypeDefinitionId;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1035")
public interface MNRDeviceStreamType extends StreamType {

}
