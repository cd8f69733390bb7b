/*
 * Concrete client-side class for the build-information variable type, bound to a type node through
 * its TypeDefinitionId annotation. It inherits all its accessors from BuildInfoTypeImplBase, which
 * finds each build field as a child component by its qualified browse name.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
* BuildInfoType defines the components for build information of the server.
*
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=3051")
public class BuildInfoTypeImpl extends BuildInfoTypeImplBase {

	/**
	 * Adds no state of its own; the four node-identity arguments pass unchanged to the base
	 * constructor.
	 */
	public BuildInfoTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}}
