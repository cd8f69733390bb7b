/*
 * Declares a connection point as a topology element with one mandatory NetworkAddress functional
 * group.
 */
package com.galbevo.ua.types.di;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;

/**
 * The ConnectionPointType is the logical interface of a device to a network.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/DI/;i=6308")
public interface ConnectionPointType extends TopologyElementType {
	/**
	 * Must match the literal browse name that ConnectionPointTypeNodeBase searches for in the DI
	 * namespace.
	 */
	public static final String NETWORK_ADDRESS = "NetworkAddress";

	/**
	 * FunctionalGroup with the address of the connection point in its network.
	 */
	@Mandatory
	FunctionalGroupType getNetworkAddressNode();
}
