// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class BrowseNextRequest implements ServiceRequest {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(531L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(533L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(532L)));

	protected RequestHeader requestHeader;
	protected Boolean releaseContinuationPoints;
	protected byte[][] continuationPoints;

	public BrowseNextRequest() {
	}

	public BrowseNextRequest(RequestHeader requestHeader, Boolean releaseContinuationPoints, byte[][] continuationPoints) {
		this.requestHeader = requestHeader;
		this.releaseContinuationPoints = releaseContinuationPoints;
		this.continuationPoints = continuationPoints;
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public Boolean getReleaseContinuationPoints() {
		return releaseContinuationPoints;
	}

	public void setReleaseContinuationPoints(Boolean releaseContinuationPoints) {
		this.releaseContinuationPoints = releaseContinuationPoints;
	}

	public byte[][] getContinuationPoints() {
		return continuationPoints;
	}

	public void setContinuationPoints(byte[][] continuationPoints) {
		this.continuationPoints = continuationPoints;
	}

	@Override
	public BrowseNextRequest clone() {
		BrowseNextRequest result = new BrowseNextRequest();
		result.requestHeader = requestHeader == null ? null : requestHeader.clone();
		result.releaseContinuationPoints = releaseContinuationPoints;
		if (continuationPoints != null) {
			result.continuationPoints = new byte[continuationPoints.length][];
			for (int i = 0; i < continuationPoints.length; i++)
				result.continuationPoints[i] = continuationPoints[i] == null ? null : continuationPoints[i].clone();
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		BrowseNextRequest other = (BrowseNextRequest) obj;
		return Objects.equals(requestHeader, other.requestHeader)
				&& Objects.equals(releaseContinuationPoints, other.releaseContinuationPoints)
				&& Arrays.deepEquals(continuationPoints, other.continuationPoints);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(requestHeader);
		h = 31 * h + Objects.hashCode(releaseContinuationPoints);
		h = 31 * h + Arrays.deepHashCode(continuationPoints);
		return h;
	}

	@Override
	public String toString() {
		return "BrowseNextRequest: " + "RequestHeader=" + requestHeader + ", "
				+ "ReleaseContinuationPoints=" + releaseContinuationPoints + ", "
				+ "ContinuationPoints=" + Arrays.deepToString(continuationPoints);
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
