/*
 * A concrete class with no behaviour of its own that binds the transition object accessors to the
 * type identifier in the annotation.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2310")
public class TransitionTypeImpl extends TransitionTypeImplBase 
{
	public TransitionTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName)
	{
		super(addressSpace, nodeId, browseName, displayName);		
	}	
}
