// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class ProgramDiagnosticDataType implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(894L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(896L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(895L)));

	protected NodeId createSessionId;
	protected String createClientName;
	protected DateTime invocationCreationTime;
	protected DateTime lastTransitionTime;
	protected String lastMethodCall;
	protected NodeId lastMethodSessionId;
	protected Argument[] lastMethodInputArguments;
	protected Argument[] lastMethodOutputArguments;
	protected DateTime lastMethodCallTime;
	protected StatusResult lastMethodReturnStatus;

	public ProgramDiagnosticDataType() {
	}

	public ProgramDiagnosticDataType(NodeId createSessionId, String createClientName, DateTime invocationCreationTime, DateTime lastTransitionTime, String lastMethodCall, NodeId lastMethodSessionId, Argument[] lastMethodInputArguments, Argument[] lastMethodOutputArguments, DateTime lastMethodCallTime, StatusResult lastMethodReturnStatus) {
		this.createSessionId = createSessionId;
		this.createClientName = createClientName;
		this.invocationCreationTime = invocationCreationTime;
		this.lastTransitionTime = lastTransitionTime;
		this.lastMethodCall = lastMethodCall;
		this.lastMethodSessionId = lastMethodSessionId;
		this.lastMethodInputArguments = lastMethodInputArguments;
		this.lastMethodOutputArguments = lastMethodOutputArguments;
		this.lastMethodCallTime = lastMethodCallTime;
		this.lastMethodReturnStatus = lastMethodReturnStatus;
	}

	public NodeId getCreateSessionId() {
		return createSessionId;
	}

	public void setCreateSessionId(NodeId createSessionId) {
		this.createSessionId = createSessionId;
	}

	public String getCreateClientName() {
		return createClientName;
	}

	public void setCreateClientName(String createClientName) {
		this.createClientName = createClientName;
	}

	public DateTime getInvocationCreationTime() {
		return invocationCreationTime;
	}

	public void setInvocationCreationTime(DateTime invocationCreationTime) {
		this.invocationCreationTime = invocationCreationTime;
	}

	public DateTime getLastTransitionTime() {
		return lastTransitionTime;
	}

	public void setLastTransitionTime(DateTime lastTransitionTime) {
		this.lastTransitionTime = lastTransitionTime;
	}

	public String getLastMethodCall() {
		return lastMethodCall;
	}

	public void setLastMethodCall(String lastMethodCall) {
		this.lastMethodCall = lastMethodCall;
	}

	public NodeId getLastMethodSessionId() {
		return lastMethodSessionId;
	}

	public void setLastMethodSessionId(NodeId lastMethodSessionId) {
		this.lastMethodSessionId = lastMethodSessionId;
	}

	public Argument[] getLastMethodInputArguments() {
		return lastMethodInputArguments;
	}

	public void setLastMethodInputArguments(Argument[] lastMethodInputArguments) {
		this.lastMethodInputArguments = lastMethodInputArguments;
	}

	public Argument[] getLastMethodOutputArguments() {
		return lastMethodOutputArguments;
	}

	public void setLastMethodOutputArguments(Argument[] lastMethodOutputArguments) {
		this.lastMethodOutputArguments = lastMethodOutputArguments;
	}

	public DateTime getLastMethodCallTime() {
		return lastMethodCallTime;
	}

	public void setLastMethodCallTime(DateTime lastMethodCallTime) {
		this.lastMethodCallTime = lastMethodCallTime;
	}

	public StatusResult getLastMethodReturnStatus() {
		return lastMethodReturnStatus;
	}

	public void setLastMethodReturnStatus(StatusResult lastMethodReturnStatus) {
		this.lastMethodReturnStatus = lastMethodReturnStatus;
	}

	@Override
	public ProgramDiagnosticDataType clone() {
		ProgramDiagnosticDataType result = new ProgramDiagnosticDataType();
		result.createSessionId = createSessionId;
		result.createClientName = createClientName;
		result.invocationCreationTime = invocationCreationTime;
		result.lastTransitionTime = lastTransitionTime;
		result.lastMethodCall = lastMethodCall;
		result.lastMethodSessionId = lastMethodSessionId;
		if (lastMethodInputArguments != null) {
			result.lastMethodInputArguments = new Argument[lastMethodInputArguments.length];
			for (int i = 0; i < lastMethodInputArguments.length; i++)
				result.lastMethodInputArguments[i] = lastMethodInputArguments[i] == null ? null : lastMethodInputArguments[i].clone();
		}
		if (lastMethodOutputArguments != null) {
			result.lastMethodOutputArguments = new Argument[lastMethodOutputArguments.length];
			for (int i = 0; i < lastMethodOutputArguments.length; i++)
				result.lastMethodOutputArguments[i] = lastMethodOutputArguments[i] == null ? null : lastMethodOutputArguments[i].clone();
		}
		result.lastMethodCallTime = lastMethodCallTime;
		result.lastMethodReturnStatus = lastMethodReturnStatus == null ? null : lastMethodReturnStatus.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		ProgramDiagnosticDataType other = (ProgramDiagnosticDataType) obj;
		return Objects.equals(createSessionId, other.createSessionId)
				&& Objects.equals(createClientName, other.createClientName)
				&& Objects.equals(invocationCreationTime, other.invocationCreationTime)
				&& Objects.equals(lastTransitionTime, other.lastTransitionTime)
				&& Objects.equals(lastMethodCall, other.lastMethodCall)
				&& Objects.equals(lastMethodSessionId, other.lastMethodSessionId)
				&& Arrays.deepEquals(lastMethodInputArguments, other.lastMethodInputArguments)
				&& Arrays.deepEquals(lastMethodOutputArguments, other.lastMethodOutputArguments)
				&& Objects.equals(lastMethodCallTime, other.lastMethodCallTime)
				&& Objects.equals(lastMethodReturnStatus, other.lastMethodReturnStatus);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(createSessionId);
		h = 31 * h + Objects.hashCode(createClientName);
		h = 31 * h + Objects.hashCode(invocationCreationTime);
		h = 31 * h + Objects.hashCode(lastTransitionTime);
		h = 31 * h + Objects.hashCode(lastMethodCall);
		h = 31 * h + Objects.hashCode(lastMethodSessionId);
		h = 31 * h + Arrays.deepHashCode(lastMethodInputArguments);
		h = 31 * h + Arrays.deepHashCode(lastMethodOutputArguments);
		h = 31 * h + Objects.hashCode(lastMethodCallTime);
		h = 31 * h + Objects.hashCode(lastMethodReturnStatus);
		return h;
	}

	@Override
	public String toString() {
		return "ProgramDiagnosticDataType: " + "CreateSessionId=" + createSessionId + ", "
				+ "CreateClientName=" + createClientName + ", "
				+ "InvocationCreationTime=" + invocationCreationTime + ", "
				+ "LastTransitionTime=" + lastTransitionTime + ", "
				+ "LastMethodCall=" + lastMethodCall + ", "
				+ "LastMethodSessionId=" + lastMethodSessionId + ", "
				+ "LastMethodInputArguments=" + Arrays.deepToString(lastMethodInputArguments) + ", "
				+ "LastMethodOutputArguments=" + Arrays.deepToString(lastMethodOutputArguments) + ", "
				+ "LastMethodCallTime=" + lastMethodCallTime + ", "
				+ "LastMethodReturnStatus=" + lastMethodReturnStatus;
	}

	@Override
	public ExpandedNodeId getTypeId() {
		return ID;
	}

	@Override
	public ExpandedNodeId getBinaryEncodeId() {
		return BINARY;
	}

	@Override
	public ExpandedNodeId getXmlEncodeId() {
		return XML;
	}

}
