/*
 * Declares a namespaces container object type; its only typed accessor is the optional address
 * space file node, and two string constants name its children.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Optional;

/**
 * A type describing a collection of namespaces.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11645")
public interface NamespacesType extends BaseObjectType {
	String NAMESPACE_IDENTIFIER = "&lt;NamespaceIdentifier&gt;";
	String ADDRESS_SPACE_FILE = "AddressSpaceFile";
	@Optional
	AddressSpaceFileType getAddressSpaceFileNode();
}
