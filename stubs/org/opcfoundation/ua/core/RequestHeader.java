// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.ExtensionObject;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class RequestHeader implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(389L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(391L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(390L)));

	protected NodeId authenticationToken;
	protected DateTime timestamp;
	protected UnsignedInteger requestHandle;
	protected UnsignedInteger returnDiagnostics;
	protected String auditEntryId;
	protected UnsignedInteger timeoutHint;
	protected ExtensionObject additionalHeader;

	public RequestHeader() {
	}

	public RequestHeader(NodeId authenticationToken, DateTime timestamp, UnsignedInteger requestHandle, UnsignedInteger returnDiagnostics, String auditEntryId, UnsignedInteger timeoutHint, ExtensionObject additionalHeader) {
		this.authenticationToken = authenticationToken;
		this.timestamp = timestamp;
		this.requestHandle = requestHandle;
		this.returnDiagnostics = returnDiagnostics;
		this.auditEntryId = auditEntryId;
		this.timeoutHint = timeoutHint;
		this.additionalHeader = additionalHeader;
	}

	public NodeId getAuthenticationToken() {
		return authenticationToken;
	}

	public void setAuthenticationToken(NodeId authenticationToken) {
		this.authenticationToken = authenticationToken;
	}

	public DateTime getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(DateTime timestamp) {
		this.timestamp = timestamp;
	}

	public UnsignedInteger getRequestHandle() {
		return requestHandle;
	}

	public void setRequestHandle(UnsignedInteger requestHandle) {
		this.requestHandle = requestHandle;
	}

	public UnsignedInteger getReturnDiagnostics() {
		return returnDiagnostics;
	}

	public void setReturnDiagnostics(UnsignedInteger returnDiagnostics) {
		this.returnDiagnostics = returnDiagnostics;
	}

	public String getAuditEntryId() {
		return auditEntryId;
	}

	public void setAuditEntryId(String auditEntryId) {
		this.auditEntryId = auditEntryId;
	}

	public UnsignedInteger getTimeoutHint() {
		return timeoutHint;
	}

	public void setTimeoutHint(UnsignedInteger timeoutHint) {
		this.timeoutHint = timeoutHint;
	}

	public ExtensionObject getAdditionalHeader() {
		return additionalHeader;
	}

	public void setAdditionalHeader(ExtensionObject additionalHeader) {
		this.additionalHeader = additionalHeader;
	}

	@Override
	public RequestHeader clone() {
		RequestHeader result = new RequestHeader();
		result.authenticationToken = authenticationToken;
		result.timestamp = timestamp;
		result.requestHandle = requestHandle;
		result.returnDiagnostics = returnDiagnostics;
		result.auditEntryId = auditEntryId;
		result.timeoutHint = timeoutHint;
		result.additionalHeader = additionalHeader;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		RequestHeader other = (RequestHeader) obj;
		return Objects.equals(authenticationToken, other.authenticationToken)
				&& Objects.equals(timestamp, other.timestamp)
				&& Objects.equals(requestHandle, other.requestHandle)
				&& Objects.equals(returnDiagnostics, other.returnDiagnostics)
				&& Objects.equals(auditEntryId, other.auditEntryId)
				&& Objects.equals(timeoutHint, other.timeoutHint)
				&& Objects.equals(additionalHeader, other.additionalHeader);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(authenticationToken);
		h = 31 * h + Objects.hashCode(timestamp);
		h = 31 * h + Objects.hashCode(requestHandle);
		h = 31 * h + Objects.hashCode(returnDiagnostics);
		h = 31 * h + Objects.hashCode(auditEntryId);
		h = 31 * h + Objects.hashCode(timeoutHint);
		h = 31 * h + Objects.hashCode(additionalHeader);
		return h;
	}

	@Override
	public String toString() {
		return "RequestHeader: " + "AuthenticationToken=" + authenticationToken + ", "
				+ "Timestamp=" + timestamp + ", "
				+ "RequestHandle=" + requestHandle + ", "
				+ "ReturnDiagnostics=" + returnDiagnostics + ", "
				+ "AuditEntryId=" + auditEntryId + ", "
				+ "TimeoutHint=" + timeoutHint + ", "
				+ "AdditionalHeader=" + additionalHeader;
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
