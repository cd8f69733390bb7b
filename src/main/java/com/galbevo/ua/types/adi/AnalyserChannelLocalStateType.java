/*
 * Member-free marker interface binding an ADI analyser channel local state to StateType.
 */
package com.galbevo.ua.types.adi;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.types.opcua.StateType;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1005")
public interface AnalyserChannelLocalStateType extends StateType {
}
