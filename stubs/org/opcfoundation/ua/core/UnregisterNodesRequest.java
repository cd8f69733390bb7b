// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class UnregisterNodesRequest implements ServiceRequest {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(564L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(566L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(565L)));

	protected RequestHeader requestHeader;
	protected NodeId[] nodesToUnregister;

	public UnregisterNodesRequest() {
	}

	public UnregisterNodesRequest(RequestHeader requestHeader, NodeId[] nodesToUnregister) {
		this.requestHeader = requestHeader;
		this.nodesToUnregister = nodesToUnregister;
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public NodeId[] getNodesToUnregister() {
		return nodesToUnregister;
	}

	public void setNodesToUnregister(NodeId[] nodesToUnregister) {
		this.nodesToUnregister = nodesToUnregister;
	}

	@Override
	public UnregisterNodesRequest clone() {
		UnregisterNodesRequest result = new UnregisterNodesRequest();
		result.requestHeader = requestHeader == null ? null : requestHeader.clone();
		result.nodesToUnregister = nodesToUnregister == null ? null : nodesToUnregister.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		UnregisterNodesRequest other = (UnregisterNodesRequest) obj;
		return Objects.equals(requestHeader, other.requestHeader)
				&& Arrays.deepEquals(nodesToUnregister, other.nodesToUnregister);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(requestHeader);
		h = 31 * h + Arrays.deepHashCode(nodesToUnregister);
		return h;
	}

	@Override
	public String toString() {
		return "UnregisterNodesRequest: " + "RequestHeader=" + requestHeader + ", "
				+ "NodesToUnregister=" + Arrays.deepToString(nodesToUnregister);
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
