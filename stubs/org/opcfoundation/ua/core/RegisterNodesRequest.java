// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class RegisterNodesRequest implements ServiceRequest {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(558L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(560L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(559L)));

	protected RequestHeader requestHeader;
	protected NodeId[] nodesToRegister;

	public RegisterNodesRequest() {
	}

	public RegisterNodesRequest(RequestHeader requestHeader, NodeId[] nodesToRegister) {
		this.requestHeader = requestHeader;
		this.nodesToRegister = nodesToRegister;
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public NodeId[] getNodesToRegister() {
		return nodesToRegister;
	}

	public void setNodesToRegister(NodeId[] nodesToRegister) {
		this.nodesToRegister = nodesToRegister;
	}

	@Override
	public RegisterNodesRequest clone() {
		RegisterNodesRequest result = new RegisterNodesRequest();
		result.requestHeader = requestHeader == null ? null : requestHeader.clone();
		result.nodesToRegister = nodesToRegister == null ? null : nodesToRegister.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		RegisterNodesRequest other = (RegisterNodesRequest) obj;
		return Objects.equals(requestHeader, other.requestHeader)
				&& Arrays.deepEquals(nodesToRegister, other.nodesToRegister);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(requestHeader);
		h = 31 * h + Arrays.deepHashCode(nodesToRegister);
		return h;
	}

	@Override
	public String toString() {
		return "RegisterNodesRequest: " + "RequestHeader=" + requestHeader + ", "
				+ "NodesToRegister=" + Arrays.deepToString(nodesToRegister);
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
