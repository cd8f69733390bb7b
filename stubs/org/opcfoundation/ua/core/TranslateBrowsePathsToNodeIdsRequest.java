// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class TranslateBrowsePathsToNodeIdsRequest implements ServiceRequest {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(552L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(554L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(553L)));

	protected RequestHeader requestHeader;
	protected BrowsePath[] browsePaths;

	public TranslateBrowsePathsToNodeIdsRequest() {
	}

	public TranslateBrowsePathsToNodeIdsRequest(RequestHeader requestHeader, BrowsePath[] browsePaths) {
		this.requestHeader = requestHeader;
		this.browsePaths = browsePaths;
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public BrowsePath[] getBrowsePaths() {
		return browsePaths;
	}

	public void setBrowsePaths(BrowsePath[] browsePaths) {
		this.browsePaths = browsePaths;
	}

	@Override
	public TranslateBrowsePathsToNodeIdsRequest clone() {
		TranslateBrowsePathsToNodeIdsRequest result = new TranslateBrowsePathsToNodeIdsRequest();
		result.requestHeader = requestHeader == null ? null : requestHeader.clone();
		if (browsePaths != null) {
			result.browsePaths = new BrowsePath[browsePaths.length];
			for (int i = 0; i < browsePaths.length; i++)
				result.browsePaths[i] = browsePaths[i] == null ? null : browsePaths[i].clone();
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		TranslateBrowsePathsToNodeIdsRequest other = (TranslateBrowsePathsToNodeIdsRequest) obj;
		return Objects.equals(requestHeader, other.requestHeader)
				&& Arrays.deepEquals(browsePaths, other.browsePaths);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(requestHeader);
		h = 31 * h + Arrays.deepHashCode(browsePaths);
		return h;
	}

	@Override
	public String toString() {
		return "TranslateBrowsePathsToNodeIdsRequest: " + "RequestHeader=" + requestHeader + ", "
				+ "BrowsePaths=" + Arrays.deepToString(browsePaths);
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
