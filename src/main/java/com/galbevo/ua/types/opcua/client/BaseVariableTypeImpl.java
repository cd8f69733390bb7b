package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.client.nodes.UaVariableImpl;
import com.galbevo.ua.types.opcua.BaseVariableType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Provides a definition for the Variable NodeClass.
 *
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=62")
public class BaseVariableTypeImpl extends UaVariableImpl implements BaseVariableType {

	public BaseVariableTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

    /**
     * Get the qualified name for the given namespace URI and name, using the
     * namespace index of the URI in the address space's namespace table.
     */
    @Override
    public QualifiedName getQualifiedName(String nsuri, String name) {
        // Namespace indexes come from the namespace table of this address space, so the same URI
        // can map to different indexes on different servers. Always resolve the index here instead
        // of hard-coding it.
        return new QualifiedName(getAddressSpace().getNamespaceTable().getIndex(nsuri), name);
    }

}
