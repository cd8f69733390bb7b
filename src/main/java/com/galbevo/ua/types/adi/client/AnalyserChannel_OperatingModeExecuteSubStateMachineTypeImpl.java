/*
 * Concrete client class for the execute sub-state machine of a channel's operating mode. It only
 * forwards its constructor arguments, and the annotation binds it to the ADI type definition id
 * shown.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1009")
public class AnalyserChannel_OperatingModeExecuteSubStateMachineTypeImpl extends AnalyserChannel_OperatingModeExecuteSubStateMachineTypeImplBase {
  public AnalyserChannel_OperatingModeExecuteSubStateMachineTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
      LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
