// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceResponse;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class RegisterNodesResponse implements ServiceResponse {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(561L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(563L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(562L)));

	protected ResponseHeader responseHeader;
	protected NodeId[] registeredNodeIds;

	public RegisterNodesResponse() {
	}

	public RegisterNodesResponse(ResponseHeader responseHeader, NodeId[] registeredNodeIds) {
		this.responseHeader = responseHeader;
		this.registeredNodeIds = registeredNodeIds;
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public NodeId[] getRegisteredNodeIds() {
		return registeredNodeIds;
	}

	public void setRegisteredNodeIds(NodeId[] registeredNodeIds) {
		this.registeredNodeIds = registeredNodeIds;
	}

	@Override
	public RegisterNodesResponse clone() {
		RegisterNodesResponse result = new RegisterNodesResponse();
		result.responseHeader = responseHeader == null ? null : responseHeader.clone();
		result.registeredNodeIds = registeredNodeIds == null ? null : registeredNodeIds.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		RegisterNodesResponse other = (RegisterNodesResponse) obj;
		return Objects.equals(responseHeader, other.responseHeader)
				&& Arrays.deepEquals(registeredNodeIds, other.registeredNodeIds);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(responseHeader);
		h = 31 * h + Arrays.deepHashCode(registeredNodeIds);
		return h;
	}

	@Override
	public String toString() {
		return "RegisterNodesResponse: " + "ResponseHeader=" + responseHeader + ", "
				+ "RegisteredNodeIds=" + Arrays.deepToString(registeredNodeIds);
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
