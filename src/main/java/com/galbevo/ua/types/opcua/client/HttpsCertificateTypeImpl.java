/*
 * Concrete HTTPS certificate class, bound by its annotation to a type definition given as a
 * namespace URI and a numeric identifier; it only forwards construction to its base.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12558")
public class HttpsCertificateTypeImpl extends HttpsCertificateTypeImplBase {
	
	public HttpsCertificateTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
		LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
}
