/*
 * Client-side proxy class tied by its annotation to a type id in the standard namespace. It has no
 * logic of its own. What it offers comes from CertificateGroupTypeImplBase and, through that
 * class, from BaseObjectTypeImpl.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * <p>
 * Proxy class to the CertificateGroupType defined in the information model.
 * </p>
 *
 * @see CertificateGroupTypeImplBase
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12555")
public class CertificateGroupTypeImpl extends CertificateGroupTypeImplBase {

	/**
	 * Only forwards to the base. The class annotation names the type definition node that this
	 * proxy class represents.
	 */
	public CertificateGroupTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		// No argument is checked or stored here. The address space, id, browse name and display
		// name reach the base exactly as given.
		super(addressSpace, nodeId, browseName, displayName);
	}
}
