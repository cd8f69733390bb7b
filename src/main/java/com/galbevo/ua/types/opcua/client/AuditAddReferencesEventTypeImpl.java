/*
 * Concrete, instantiable class for the AddReferences audit event type. It adds no members, and the
 * annotation ties it to its type definition id in the standard namespace.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2095")
public class AuditAddReferencesEventTypeImpl extends
		AuditAddReferencesEventTypeImplBase {
	public AuditAddReferencesEventTypeImpl(AddressSpace addressSpace,
			NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

}
