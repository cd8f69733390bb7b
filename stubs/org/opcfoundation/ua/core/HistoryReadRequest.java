// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.ExtensionObject;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class HistoryReadRequest implements ServiceRequest {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(662L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(664L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(663L)));

	protected RequestHeader requestHeader;
	protected ExtensionObject historyReadDetails;
	protected TimestampsToReturn timestampsToReturn;
	protected Boolean releaseContinuationPoints;
	protected HistoryReadValueId[] nodesToRead;

	public HistoryReadRequest() {
	}

	public HistoryReadRequest(RequestHeader requestHeader, ExtensionObject historyReadDetails, TimestampsToReturn timestampsToReturn, Boolean releaseContinuationPoints, HistoryReadValueId[] nodesToRead) {
		this.requestHeader = requestHeader;
		this.historyReadDetails = historyReadDetails;
		this.timestampsToReturn = timestampsToReturn;
		this.releaseContinuationPoints = releaseContinuationPoints;
		this.nodesToRead = nodesToRead;
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public ExtensionObject getHistoryReadDetails() {
		return historyReadDetails;
	}

	public void setHistoryReadDetails(ExtensionObject historyReadDetails) {
		this.historyReadDetails = historyReadDetails;
	}

	public TimestampsToReturn getTimestampsToReturn() {
		return timestampsToReturn;
	}

	public void setTimestampsToReturn(TimestampsToReturn timestampsToReturn) {
		this.timestampsToReturn = timestampsToReturn;
	}

	public Boolean getReleaseContinuationPoints() {
		return releaseContinuationPoints;
	}

	public void setReleaseContinuationPoints(Boolean releaseContinuationPoints) {
		this.releaseContinuationPoints = releaseContinuationPoints;
	}

	public HistoryReadValueId[] getNodesToRead() {
		return nodesToRead;
	}

	public void setNodesToRead(HistoryReadValueId[] nodesToRead) {
		this.nodesToRead = nodesToRead;
	}

	@Override
	public HistoryReadRequest clone() {
		HistoryReadRequest result = new HistoryReadRequest();
		result.requestHeader = requestHeader == null ? null : requestHeader.clone();
		result.historyReadDetails = historyReadDetails;
		result.timestampsToReturn = timestampsToReturn;
		result.releaseContinuationPoints = releaseContinuationPoints;
		if (nodesToRead != null) {
			result.nodesToRead = new HistoryReadValueId[nodesToRead.length];
			for (int i = 0; i < nodesToRead.length; i++)
				result.nodesToRead[i] = nodesToRead[i] == null ? null : nodesToRead[i].clone();
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		HistoryReadRequest other = (HistoryReadRequest) obj;
		return Objects.equals(requestHeader, other.requestHeader)
				&& Objects.equals(historyReadDetails, other.historyReadDetails)
				&& Objects.equals(timestampsToReturn, other.timestampsToReturn)
				&& Objects.equals(releaseContinuationPoints, other.releaseContinuationPoints)
				&& Arrays.deepEquals(nodesToRead, other.nodesToRead);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(requestHeader);
		h = 31 * h + Objects.hashCode(historyReadDetails);
		h = 31 * h + Objects.hashCode(timestampsToReturn);
		h = 31 * h + Objects.hashCode(releaseContinuationPoints);
		h = 31 * h + Arrays.deepHashCode(nodesToRead);
		return h;
	}

	@Override
	public String toString() {
		return "HistoryReadRequest: " + "RequestHeader=" + requestHeader + ", "
				+ "HistoryReadDetails=" + historyReadDetails + ", "
				+ "TimestampsToReturn=" + timestampsToReturn + ", "
				+ "ReleaseContinuationPoints=" + releaseContinuationPoints + ", "
				+ "NodesToRead=" + Arrays.deepToString(nodesToRead);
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
