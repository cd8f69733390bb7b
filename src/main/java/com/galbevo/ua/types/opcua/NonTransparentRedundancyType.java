package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

/**
 * An abstract type that describes a set of redundant servers the clients could
 * use.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2039")
public interface NonTransparentRedundancyType extends ServerRedundancyType {
	/**
	 * URIs of the redundant servers a client may use. The setter replaces the whole array, not
	 * single entries.
	 */
	String SERVER_URI_ARRAY = "ServerUriArray";
	@Mandatory
	UaProperty getServerUriArrayNode();
	@Mandatory
	String[] getServerUriArray();
	@Mandatory
	void setServerUriArray(String[] value) throws StatusException;
}
