/*
 * Member-free marker interface binding an ADI device node type to AnalyserDeviceType.
 */
package com.galbevo.ua.types.adi;

import com.galbevo.ua.TypeDefinitionId;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1015")
public interface AcousticSpectrometerDeviceType extends AnalyserDeviceType {
}
