// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class CancelRequest implements ServiceRequest {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(477L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(479L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(478L)));

	protected RequestHeader requestHeader;
	protected UnsignedInteger requestHandle;

	public CancelRequest() {
	}

	public CancelRequest(RequestHeader requestHeader, UnsignedInteger requestHandle) {
		this.requestHeader = requestHeader;
		this.requestHandle = requestHandle;
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public UnsignedInteger getRequestHandle() {
		return requestHandle;
	}

	public void setRequestHandle(UnsignedInteger requestHandle) {
		this.requestHandle = requestHandle;
	}

	@Override
	public CancelRequest clone() {
		CancelRequest result = new CancelRequest();
		result.requestHeader = requestHeader == null ? null : requestHeader.clone();
		result.requestHandle = requestHandle;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		CancelRequest other = (CancelRequest) obj;
		return Objects.equals(requestHeader, other.requestHeader)
				&& Objects.equals(requestHandle, other.requestHandle);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(requestHeader);
		h = 31 * h + Objects.hashCode(requestHandle);
		return h;
	}

	@Override
	public String toString() {
		return "CancelRequest: " + "RequestHeader=" + requestHeader + ", "
				+ "RequestHandle=" + requestHandle;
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
