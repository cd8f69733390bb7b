/*
 * Abstract link between the generic data-variable implementation and the
 * SessionDiagnosticsArrayType interface. It declares only a constructor, so all behaviour comes
 * from BaseDataVariableTypeImpl or the interface.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.SessionDiagnosticsArrayType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class SessionDiagnosticsArrayTypeImplBase extends
        BaseDataVariableTypeImpl implements SessionDiagnosticsArrayType {

    /**
     * Protected, so only subclasses such as SessionDiagnosticsArrayTypeImpl can build it; the
     * arguments pass through unchanged.
     */
    protected SessionDiagnosticsArrayTypeImplBase(
            final AddressSpace addressSpace, final NodeId nodeId,
            final QualifiedName browseName, final LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }

}
