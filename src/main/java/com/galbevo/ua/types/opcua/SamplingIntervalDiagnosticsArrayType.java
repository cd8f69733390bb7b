/*
 * A variable type adding nothing to BaseDataVariableType. It is the type returned by
 * ServerDiagnosticsType's optional sampling-interval array accessor.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2164")
public interface SamplingIntervalDiagnosticsArrayType extends
		BaseDataVariableType {

}
