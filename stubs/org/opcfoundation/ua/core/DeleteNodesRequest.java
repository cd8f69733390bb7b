// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class DeleteNodesRequest implements ServiceRequest {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(498L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(500L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(499L)));

	protected RequestHeader requestHeader;
	protected DeleteNodesItem[] nodesToDelete;

	public DeleteNodesRequest() {
	}

	public DeleteNodesRequest(RequestHeader requestHeader, DeleteNodesItem[] nodesToDelete) {
		this.requestHeader = requestHeader;
		this.nodesToDelete = nodesToDelete;
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public DeleteNodesItem[] getNodesToDelete() {
		return nodesToDelete;
	}

	public void setNodesToDelete(DeleteNodesItem[] nodesToDelete) {
		this.nodesToDelete = nodesToDelete;
	}

	@Override
	public DeleteNodesRequest clone() {
		DeleteNodesRequest result = new DeleteNodesRequest();
		result.requestHeader = requestHeader == null ? null : requestHeader.clone();
		if (nodesToDelete != null) {
			result.nodesToDelete = new DeleteNodesItem[nodesToDelete.length];
			for (int i = 0; i < nodesToDelete.length; i++)
				result.nodesToDelete[i] = nodesToDelete[i] == null ? null : nodesToDelete[i].clone();
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		DeleteNodesRequest other = (DeleteNodesRequest) obj;
		return Objects.equals(requestHeader, other.requestHeader)
				&& Arrays.deepEquals(nodesToDelete, other.nodesToDelete);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(requestHeader);
		h = 31 * h + Arrays.deepHashCode(nodesToDelete);
		return h;
	}

	@Override
	public String toString() {
		return "DeleteNodesRequest: " + "RequestHeader=" + requestHeader + ", "
				+ "NodesToDelete=" + Arrays.deepToString(nodesToDelete);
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
