package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.core.ServerState;

/**
 * Type 11446 in the standard namespace, derived from SystemEventType.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11446")
public interface SystemStatusChangeEventType extends SystemEventType {

	/**
	 * SystemState holds the ServerState enumeration, not a plain number. setSystemState takes that
	 * enum directly.
	 */
	String SYSTEM_STATE = "SystemState";

	/**
	 * 
	 * @return the SystemStateNode node.
	 */
	@Mandatory
	UaProperty getSystemStateNode();

	/**
	 * 
	 * @return the value of SystemState
	 * @see #getSystemStateNode()
	 * @see #setSystemState(ServerState)
	 */
	@Mandatory
	ServerState getSystemState();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * @param value
	 *            the systemState to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getSystemStateNode()
	 * @see #getSystemState()
	 */
	@Mandatory
	void setSystemState(ServerState value) throws StatusException;

}
