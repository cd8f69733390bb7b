package com.galbevo.ua.types.adi;

import com.galbevo.ua.TypeDefinitionId;

/**
 * Supervisory automation system interface to a device used to perform the
 * physical separation of chemical elements within a medium. This device type is
 * a specialisation of the AnalyserDeviceType.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1013")
public interface ChromatographDeviceType extends AnalyserDeviceType {

}
