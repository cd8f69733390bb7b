// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.ExtensionObject;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class HistoryUpdateRequest implements ServiceRequest {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(698L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(700L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(699L)));

	protected RequestHeader requestHeader;
	protected ExtensionObject[] historyUpdateDetails;

	public HistoryUpdateRequest() {
	}

	public HistoryUpdateRequest(RequestHeader requestHeader, ExtensionObject[] historyUpdateDetails) {
		this.requestHeader = requestHeader;
		this.historyUpdateDetails = historyUpdateDetails;
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public ExtensionObject[] getHistoryUpdateDetails() {
		return historyUpdateDetails;
	}

	public void setHistoryUpdateDetails(ExtensionObject[] historyUpdateDetails) {
		this.historyUpdateDetails = historyUpdateDetails;
	}

	@Override
	public HistoryUpdateRequest clone() {
		HistoryUpdateRequest result = new HistoryUpdateRequest();
		result.requestHeader = requestHeader == null ? null : requestHeader.clone();
		result.historyUpdateDetails = historyUpdateDetails == null ? null : historyUpdateDetails.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		HistoryUpdateRequest other = (HistoryUpdateRequest) obj;
		return Objects.equals(requestHeader, other.requestHeader)
				&& Arrays.deepEquals(historyUpdateDetails, other.historyUpdateDetails);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(requestHeader);
		h = 31 * h + Arrays.deepHashCode(historyUpdateDetails);
		return h;
	}

	@Override
	public String toString() {
		return "HistoryUpdateRequest: " + "RequestHeader=" + requestHeader + ", "
				+ "HistoryUpdateDetails=" + Arrays.deepToString(historyUpdateDetails);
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
