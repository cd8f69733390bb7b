package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.core.RedundantServerDataType;

/**
 * A type information interface for TransparentRedundancyType.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2036")
public interface TransparentRedundancyType extends ServerRedundancyType {
	/**
	 * Browse names used to look up the child properties under this node. CurrentServerId is a
	 * string that clients can compare between reads; a changed value means a redundant failover
	 * has occurred.
	 */
	String CURRENT_SERVER_ID = "CurrentServerId";
	/**
	 * RedundantServerArray is one-dimensional, with one RedundantServerDataType entry per
	 * redundant server. The value getter may return null when nothing is set, so callers cannot
	 * rely on getting an empty array.
	 */
	String REDUNDANT_SERVER_ARRAY = "RedundantServerArray";

	/**
	 * 
	 * This Property provides the current server identifier. This identifier can be used by Clients to determine if a redundant failover has occurred. 
	 * DataType: String
	 * Mandatory/Optional: Mandatory
	 * 
	 * @return the component, or null if not found.
	 */
	@Mandatory
	UaProperty getCurrentServerIdNode();
	
	/**
	 * Get the value of the Mandatory node.
	 * <p>
	 * This Property provides the current server identifier. This identifier can be used by Clients to determine if a redundant failover has occurred. 
	 * DataType: String
	 * Mandatory/Optional: Mandatory
	 * 
	 * @return the value or null if not set.
	 */
	@Mandatory	
	String getCurrentServerId();
	
	/**
	 * Set the value of the Mandatory component.
	 * <p>
	 * This Property provides the current server identifier. This identifier can be used by Clients to determine if a redundant failover has occurred. 
	 * DataType: String
	 * Mandatory/Optional: Mandatory
	 * 
	 * @param currentServerId
	 * @throws StatusException if the operation fails.
	 */
	@Mandatory
	void setCurrentServerId(String currentServerId) throws StatusException;

	/**
	 * 
	 * Information about each redundant server. 
	 * DataType: RedundantServerDataType
	 * ValueRank: OneDimension
	 * Mandatory/Optional: Mandatory
	 * 
	 * @return the component, or null if not found.
	 */
	@Mandatory
	UaProperty getRedundantServerArrayNode();
	
	/**
	 * Get the value of the Mandatory node.
	 * <p>
	 * Information about each redundant server. 
	 * DataType: RedundantServerDataType
	 * ValueRank: OneDimension
	 * Mandatory/Optional: Mandatory
	 * 
	 * @return the value or null if not set.
	 */
	@Mandatory	
	RedundantServerDataType[] getRedundantServerArray();
	
	/**
	 * Set the value of the Mandatory component.
	 * <p>
	 * Information about each redundant server. 
	 * DataType: RedundantServerDataType
	 * ValueRank: OneDimension
	 * Mandatory/Optional: Mandatory
	 * 
	 * @param redundantServerArray
	 * @throws StatusException if the operation fails.
	 */
	@Mandatory
	void setRedundantServerArray(RedundantServerDataType[] redundantServerArray) throws StatusException;

}
