/*
 * Member-free marker interface binding an ADI analyser channel operating-execute state to
 * StateType.
 */
package com.galbevo.ua.types.adi;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.types.opcua.StateType;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=8964")
public interface AnalyserChannelOperatingExecuteStateType extends StateType {
}
