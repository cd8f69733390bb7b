/*
 * Concrete, instantiable session-diagnostics array variable view; its constructor forwards the
 * address space, node id and names unchanged to SessionDiagnosticsArrayTypeImplBase.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2196")
public class SessionDiagnosticsArrayTypeImpl
        extends SessionDiagnosticsArrayTypeImplBase {

    public SessionDiagnosticsArrayTypeImpl(AddressSpace addressSpace,
            NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }

}
