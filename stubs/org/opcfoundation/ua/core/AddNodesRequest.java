// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class AddNodesRequest implements ServiceRequest {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(486L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(488L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(487L)));

	protected RequestHeader requestHeader;
	protected AddNodesItem[] nodesToAdd;

	public AddNodesRequest() {
	}

	public AddNodesRequest(RequestHeader requestHeader, AddNodesItem[] nodesToAdd) {
		this.requestHeader = requestHeader;
		this.nodesToAdd = nodesToAdd;
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public AddNodesItem[] getNodesToAdd() {
		return nodesToAdd;
	}

	public void setNodesToAdd(AddNodesItem[] nodesToAdd) {
		this.nodesToAdd = nodesToAdd;
	}

	@Override
	public AddNodesRequest clone() {
		AddNodesRequest result = new AddNodesRequest();
		result.requestHeader = requestHeader == null ? null : requestHeader.clone();
		if (nodesToAdd != null) {
			result.nodesToAdd = new AddNodesItem[nodesToAdd.length];
			for (int i = 0; i < nodesToAdd.length; i++)
				result.nodesToAdd[i] = nodesToAdd[i] == null ? null : nodesToAdd[i].clone();
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		AddNodesRequest other = (AddNodesRequest) obj;
		return Objects.equals(requestHeader, other.requestHeader)
				&& Arrays.deepEquals(nodesToAdd, other.nodesToAdd);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(requestHeader);
		h = 31 * h + Arrays.deepHashCode(nodesToAdd);
		return h;
	}

	@Override
	public String toString() {
		return "AddNodesRequest: " + "RequestHeader=" + requestHeader + ", "
				+ "NodesToAdd=" + Arrays.deepToString(nodesToAdd);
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
