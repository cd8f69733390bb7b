/*
 * Empty interface that ties BaseDataVariableType to one OPC UA type definition id.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2171")
public interface SubscriptionDiagnosticsArrayType extends
		BaseDataVariableType {

}
