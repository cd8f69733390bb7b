/*
 * Member-free marker interface binding an ADI stream node type to StreamType.
 */
package com.galbevo.ua.types.adi;

import com.galbevo.ua.TypeDefinitionId;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1033")
public interface AcousticSpectrometerDeviceStreamType extends StreamType {
}
