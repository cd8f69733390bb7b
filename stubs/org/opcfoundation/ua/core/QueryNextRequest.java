// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class QueryNextRequest implements ServiceRequest {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(619L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(621L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(620L)));

	protected RequestHeader requestHeader;
	protected Boolean releaseContinuationPoint;
	protected byte[] continuationPoint;

	public QueryNextRequest() {
	}

	public QueryNextRequest(RequestHeader requestHeader, Boolean releaseContinuationPoint, byte[] continuationPoint) {
		this.requestHeader = requestHeader;
		this.releaseContinuationPoint = releaseContinuationPoint;
		this.continuationPoint = continuationPoint;
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public Boolean getReleaseContinuationPoint() {
		return releaseContinuationPoint;
	}

	public void setReleaseContinuationPoint(Boolean releaseContinuationPoint) {
		this.releaseContinuationPoint = releaseContinuationPoint;
	}

	public byte[] getContinuationPoint() {
		return continuationPoint;
	}

	public void setContinuationPoint(byte[] continuationPoint) {
		this.continuationPoint = continuationPoint;
	}

	@Override
	public QueryNextRequest clone() {
		QueryNextRequest result = new QueryNextRequest();
		result.requestHeader = requestHeader == null ? null : requestHeader.clone();
		result.releaseContinuationPoint = releaseContinuationPoint;
		result.continuationPoint = continuationPoint == null ? null : continuationPoint.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		QueryNextRequest other = (QueryNextRequest) obj;
		return Objects.equals(requestHeader, other.requestHeader)
				&& Objects.equals(releaseContinuationPoint, other.releaseContinuationPoint)
				&& Arrays.equals(continuationPoint, other.continuationPoint);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(requestHeader);
		h = 31 * h + Objects.hashCode(releaseContinuationPoint);
		h = 31 * h + Arrays.hashCode(continuationPoint);
		return h;
	}

	@Override
	public String toString() {
		return "QueryNextRequest: " + "RequestHeader=" + requestHeader + ", "
				+ "ReleaseContinuationPoint=" + releaseContinuationPoint + ", "
				+ "ContinuationPoint=" + Arrays.toString(continuationPoint);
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
