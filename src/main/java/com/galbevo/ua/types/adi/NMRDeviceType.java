/*
 * Tagged device interface extending AnalyserDeviceType, id 1016, no members.
 */
package com.galbevo.ua.types.adi;

import com.galbevo.ua.TypeDefinitionId;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1016")
public interface NMRDeviceType extends AnalyserDeviceType {

}
