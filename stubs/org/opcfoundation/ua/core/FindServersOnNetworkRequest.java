// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class FindServersOnNetworkRequest implements ServiceRequest {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(12190L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(12208L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(12196L)));

	protected RequestHeader requestHeader;
	protected UnsignedInteger startingRecordId;
	protected UnsignedInteger maxRecordsToReturn;
	protected String[] serverCapabilityFilter;

	public FindServersOnNetworkRequest() {
	}

	public FindServersOnNetworkRequest(RequestHeader requestHeader, UnsignedInteger startingRecordId, UnsignedInteger maxRecordsToReturn, String[] serverCapabilityFilter) {
		this.requestHeader = requestHeader;
		this.startingRecordId = startingRecordId;
		this.maxRecordsToReturn = maxRecordsToReturn;
		this.serverCapabilityFilter = serverCapabilityFilter;
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public UnsignedInteger getStartingRecordId() {
		return startingRecordId;
	}

	public void setStartingRecordId(UnsignedInteger startingRecordId) {
		this.startingRecordId = startingRecordId;
	}

	public UnsignedInteger getMaxRecordsToReturn() {
		return maxRecordsToReturn;
	}

	public void setMaxRecordsToReturn(UnsignedInteger maxRecordsToReturn) {
		this.maxRecordsToReturn = maxRecordsToReturn;
	}

	public String[] getServerCapabilityFilter() {
		return serverCapabilityFilter;
	}

	public void setServerCapabilityFilter(String[] serverCapabilityFilter) {
		this.serverCapabilityFilter = serverCapabilityFilter;
	}

	@Override
	public FindServersOnNetworkRequest clone() {
		FindServersOnNetworkRequest result = new FindServersOnNetworkRequest();
		result.requestHeader = requestHeader == null ? null : requestHeader.clone();
		result.startingRecordId = startingRecordId;
		result.maxRecordsToReturn = maxRecordsToReturn;
		result.serverCapabilityFilter = serverCapabilityFilter == null ? null : serverCapabilityFilter.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		FindServersOnNetworkRequest other = (FindServersOnNetworkRequest) obj;
		return Objects.equals(requestHeader, other.requestHeader)
				&& Objects.equals(startingRecordId, other.startingRecordId)
				&& Objects.equals(maxRecordsToReturn, other.maxRecordsToReturn)
				&& Arrays.deepEquals(serverCapabilityFilter, other.serverCapabilityFilter);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(requestHeader);
		h = 31 * h + Objects.hashCode(startingRecordId);
		h = 31 * h + Objects.hashCode(maxRecordsToReturn);
		h = 31 * h + Arrays.deepHashCode(serverCapabilityFilter);
		return h;
	}

	@Override
	public String toString() {
		return "FindServersOnNetworkRequest: " + "RequestHeader=" + requestHeader + ", "
				+ "StartingRecordId=" + startingRecordId + ", "
				+ "MaxRecordsToReturn=" + maxRecordsToReturn + ", "
				+ "ServerCapabilityFilter=" + Arrays.deepToString(serverCapabilityFilter);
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
