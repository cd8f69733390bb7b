/*
 * Exposes a server status variable as six mandatory children: start and current times, server
 * state, build information, seconds until shutdown, and a shutdown reason. Each child has a node
 * accessor, a setter that may throw StatusException, and a getter. BuildInfo's node is a
 * BuildInfoType, while the others are plain BaseDataVariableType.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.BuildInfo;
import org.opcfoundation.ua.core.ServerState;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2138")
public interface ServerStatusType extends BaseDataVariableType {

	public static final String START_TIME = "StartTime";

	public static final String CURRENT_TIME = "CurrentTime";

	public static final String STATE = "State";

	public static final String BUILD_INFO = "BuildInfo";

	public static final String SECONDS_TILL_SHUTDOWN = "SecondsTillShutdown";

	public static final String SHUTDOWN_REASON = "ShutdownReason";

	@Mandatory
	public BaseDataVariableType getStartTimeNode();

	@Mandatory
	public void setStartTime(DateTime value) throws StatusException;

	@Mandatory
	public DateTime getStartTime();

	/**
	 * StartTime and CurrentTime are separate DateTime properties, each written by its own setter;
	 * keeping CurrentTime current takes repeated setCurrentTime calls.
	 */
	@Mandatory
	public BaseDataVariableType getCurrentTimeNode();

	@Mandatory
	public void setCurrentTime(DateTime value) throws StatusException;

	@Mandatory
	public DateTime getCurrentTime();

	@Mandatory
	public BaseDataVariableType getStateNode();

	@Mandatory
	public void setState(ServerState value) throws StatusException;

	@Mandatory
	public ServerState getState();

	@Mandatory
	public BuildInfoType getBuildInfoNode();

	@Mandatory
	public void setBuildInfo(BuildInfo value) throws StatusException;

	@Mandatory
	public BuildInfo getBuildInfo();

	/**
	 * SecondsTillShutdown is an UnsignedInteger ranging from 0 to 4294967295. ShutdownReason is a
	 * LocalizedText, so the reason carries locale-tagged text.
	 */
	@Mandatory
	public BaseDataVariableType getSecondsTillShutdownNode();

	@Mandatory
	public void setSecondsTillShutdown(UnsignedInteger value)
			throws StatusException;

	@Mandatory
	public UnsignedInteger getSecondsTillShutdown();

	@Mandatory
	public BaseDataVariableType getShutdownReasonNode();

	@Mandatory
	public void setShutdownReason(LocalizedText value) throws StatusException;

	@Mandatory
	public LocalizedText getShutdownReason();
}
