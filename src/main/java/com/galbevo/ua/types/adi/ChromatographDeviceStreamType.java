/*
 * Adds no members to StreamType, only its own ADI type id.
 */
package com.galbevo.ua.types.adi;

import com.galbevo.ua.TypeDefinitionId;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1034")
public interface ChromatographDeviceStreamType extends StreamType {
}
