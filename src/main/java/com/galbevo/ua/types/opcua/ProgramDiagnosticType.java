/*
 * Declares a data variable holding diagnostics for a program: which session and client created it,
 * when, when it last changed state, and details of the last method call made on it. All ten
 * properties are mandatory and follow one pattern of property node getter, value getter and a
 * setter that can throw StatusException. The string constants name the children and match the
 * accessor names.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.core.Argument;
import org.opcfoundation.ua.core.StatusResult;

/**
 * A type that provides diagnostic information for a Program.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2380")
public interface ProgramDiagnosticType extends BaseDataVariableType {
	String CREATE_SESSION_ID = "CreateSessionId";
	String CREATE_CLIENT_NAME = "CreateClientName";
	String INVOCATION_CREATION_TIME = "InvocationCreationTime";
	String LAST_TRANSITION_TIME = "LastTransitionTime";
	String LAST_METHOD_CALL = "LastMethodCall";
	String LAST_METHOD_SESSION_ID = "LastMethodSessionId";
	String LAST_METHOD_INPUT_ARGUMENTS = "LastMethodInputArguments";
	String LAST_METHOD_OUTPUT_ARGUMENTS = "LastMethodOutputArguments";
	String LAST_METHOD_CALL_TIME = "LastMethodCallTime";
	String LAST_METHOD_RETURN_STATUS = "LastMethodReturnStatus";
	/**
	 * The creating session is identified by a NodeId, while the creating client is given as a
	 * plain String name.
	 */
	@Mandatory
	UaProperty getCreateSessionIdNode();
	@Mandatory
	NodeId getCreateSessionId();
	@Mandatory
	void setCreateSessionId(NodeId value) throws StatusException;
	@Mandatory
	UaProperty getCreateClientNameNode();
	@Mandatory
	String getCreateClientName();
	@Mandatory
	void setCreateClientName(String value) throws StatusException;
	@Mandatory
	UaProperty getInvocationCreationTimeNode();
	@Mandatory
	DateTime getInvocationCreationTime();
	@Mandatory
	void setInvocationCreationTime(DateTime value) throws StatusException;
	/**
	 * LastTransitionTime is kept apart from InvocationCreationTime, so the two DateTime values
	 * record different moments.
	 */
	@Mandatory
	UaProperty getLastTransitionTimeNode();
	@Mandatory
	DateTime getLastTransitionTime();
	@Mandatory
	void setLastTransitionTime(DateTime value) throws StatusException;
	@Mandatory
	UaProperty getLastMethodCallNode();
	@Mandatory
	String getLastMethodCall();
	@Mandatory
	void setLastMethodCall(String value) throws StatusException;
	@Mandatory
	UaProperty getLastMethodSessionIdNode();
	@Mandatory
	NodeId getLastMethodSessionId();
	@Mandatory
	void setLastMethodSessionId(NodeId value) throws StatusException;
	/**
	 * Input and output arguments are held as arrays of the OPC UA Argument structure, whose
	 * elements describe arguments by name and data type rather than carrying values.
	 */
	@Mandatory
	UaProperty getLastMethodInputArgumentsNode();
	@Mandatory
	Argument[] getLastMethodInputArguments();
	@Mandatory
	void setLastMethodInputArguments(Argument[] value) throws StatusException;
	@Mandatory
	UaProperty getLastMethodOutputArgumentsNode();
	@Mandatory
	Argument[] getLastMethodOutputArguments();
	@Mandatory
	void setLastMethodOutputArguments(Argument[] value) throws StatusException;
	@Mandatory
	UaProperty getLastMethodCallTimeNode();
	@Mandatory
	DateTime getLastMethodCallTime();
	@Mandatory
	void setLastMethodCallTime(DateTime value) throws StatusException;
	@Mandatory
	UaProperty getLastMethodReturnStatusNode();
	/**
	 * The return status is a StatusResult, which pairs a status code with diagnostic info, rather
	 * than a bare status code.
	 */
	@Mandatory
	StatusResult getLastMethodReturnStatus();
	@Mandatory
	void setLastMethodReturnStatus(StatusResult value) throws StatusException;
}
