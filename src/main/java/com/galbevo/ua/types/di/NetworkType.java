/*
 * Declares a network as a base object whose only child is an optional Lock of locking services.
 */
package com.galbevo.ua.types.di;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.types.opcua.BaseObjectType;

/**
 * The NetworkType represents a communication network that connects the connection points of
 * devices.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/DI/;i=6247")
public interface NetworkType extends BaseObjectType {
	/**
	 * Browse name of the optional Lock, which NetworkTypeImplBase looks up as the same literal in
	 * the DI namespace.
	 */
	public static final String LOCK = "Lock";

	public static final String PROFILE_IDENTIFIER = "&lt;ProfileIdentifier&gt;";

	public static final String CP_IDENTIFIER = "&lt;CPIdentifier&gt;";

	/**
	 * Locking services of the network.
	 */
	@Optional
	LockingServicesType getLockNode();
}
