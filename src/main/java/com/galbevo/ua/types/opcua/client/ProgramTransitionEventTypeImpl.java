/*
 * Concrete class that adds nothing to its abstract base and is bound by its annotation to a type
 * definition node id; its constructor passes the address space, node id, browse name and display
 * name unchanged to the parent.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2378")
public class ProgramTransitionEventTypeImpl extends ProgramTransitionEventTypeImplBase {
	public ProgramTransitionEventTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

}
