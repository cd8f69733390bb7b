/*
 * Member-less data-variable subtype, identified only by the type definition id on it.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2196")
public interface SessionDiagnosticsArrayType extends BaseDataVariableType {
}
