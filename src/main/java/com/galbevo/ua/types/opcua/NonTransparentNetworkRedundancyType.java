/*
 * Extends the non-transparent redundancy type with one mandatory property holding an array of
 * NetworkGroupDataType. The property is exposed as a property node getter, a value getter and a
 * setter that can throw StatusException.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.core.NetworkGroupDataType;

/**
 * A type that describes multiple network addresses for an endpoint
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11945")
public interface NonTransparentNetworkRedundancyType extends
		NonTransparentRedundancyType {
	String SERVER_NETWORK_GROUPS = "ServerNetworkGroups";
	@Mandatory
	UaProperty getServerNetworkGroupsNode();
	@Mandatory
	NetworkGroupDataType[] getServerNetworkGroups();
	@Mandatory
	void setServerNetworkGroups(NetworkGroupDataType[] value)
			throws StatusException;
}
