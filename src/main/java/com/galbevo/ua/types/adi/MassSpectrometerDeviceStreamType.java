/*
 * Tagged ADI stream interface extending StreamType, id 1031, no members.
 */
package com.galbevo.ua.types.adi;

import com.galbevo.ua.TypeDefinitionId;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1031")
public interface MassSpectrometerDeviceStreamType extends StreamType {

}
